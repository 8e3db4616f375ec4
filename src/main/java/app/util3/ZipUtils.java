/*
 * Writes a zip archive of a single file or of a directory's contents, and returns false on any
 * exception. zipFileOrDir puts a single file at the archive root under its own name, or adds each
 * child of a directory at the root. addToZip then recurses, so nested entries get paths relative
 * to the source directory, and empty directories are kept as entries ending in a separator.
 */
package app.util3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract  class ZipUtils {

    public static boolean zipFileOrDir(String srcDir, String target){
        File sourceFile = null;
        ZipOutputStream sourceZip = null;
        try {
            // The target is created or truncated before the source is inspected, so a failed run
            // can leave an empty or partial archive behind.
            sourceZip = new ZipOutputStream(new FileOutputStream(target));
            sourceFile = new File(srcDir);
            if(sourceFile.isFile()){  // 若srcDir是单个文件
                // The base path is the parent plus a trailing separator, so basePath + originPath
                // rebuilds the full path while the entry name stays relative.
                addToZip(sourceFile.getParent() + File.separator,
                        sourceFile.getName(),
                        sourceZip);
                sourceZip.finish();
                sourceZip.close();
            }else{
                // The directory itself gets no entry. For example, zipping /x/d that contains
                // a/b.txt yields the entry "a/b.txt". A missing source makes listFiles return
                // null, and the resulting exception ends in return false.
                File dirFiles[] = sourceFile.listFiles();
                for (File f : dirFiles) {
                    addToZip(f.getParent() + File.separator,
                            f.getName(),
                            sourceZip);
                }
                sourceZip.finish();
                sourceZip.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (sourceZip != null) {
                try {
                    // Runs even after the close above. A second close on a ZipOutputStream that is
                    // already closed does nothing.
                    sourceZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private static void addToZip(String basePath, String originPath, ZipOutputStream sourceZip) throws IOException {
        if(sourceZip == null){
            return;
        }
        File file = new File(basePath + originPath);
        if(file.isFile()){  // 文件
            FileInputStream in = new FileInputStream(file);
            try {
                // The entry name is the relative path, never the absolute one.
                ZipEntry ze = new ZipEntry(originPath);
                sourceZip.putNextEntry(ze);
                // A 1 MiB copy buffer is allocated for each file.
                byte[] data = new byte[1048576];
                int len;
                while((len = in.read(data)) != -1) {
                    sourceZip.write(data, 0, len);
                }
            } finally {
                // The input stream is closed even if writing fails, while closeEntry is reached
                // only after a successful copy.
                in.close();
            }
            sourceZip.closeEntry();
            return;
        }
        // list() returns null for an unreadable directory. The next line then throws, and
        // zipFileOrDir returns false.
        String fileList[] = file.list();
        if(fileList.length <= 0) { //空目录
            // The trailing separator marks the entry as a directory, so an empty folder survives
            // in the archive.
            ZipEntry ze = new ZipEntry(originPath + File.separator);
            sourceZip.putNextEntry(ze);
            sourceZip.closeEntry();
        }else{
            for (int i = 0; i < fileList.length; i++) {
                addToZip(basePath, originPath + File.separator + fileList[i], sourceZip);
            }
        }
    }
}
