/*
 * Runs the crop flow once per tap: the decoded source bitmap is handed to the crop view when the
 * screen is created, and each press of the button reads two bitmaps back from that view. One is
 * written to a fixed file in the root folder, and the other is placed in a dialog layout inflated
 * fresh for that tap.
 */
package main.com.mapzone_utils_camera;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvetec.camera.view.CropImageView;
import com.lorvetec_utils_camera.R;

import app.util3.AppSettings;

import dialog.DialogUtils;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a fixed image from the app root folder and shows the crop in a dialog.
 */
public class TestActivity extends AppCompatActivity {
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_layout);

        // decodeFile returns null when the file is missing or cannot be decoded.
        Bitmap src = BitmapFactory.decodeFile(AppSettings.getInstance().getRootDir()+"/D4A381BB-56B9-4CFD-BC3A-9FF46EB556E6_20210526115129.jpg");
        cropView = (CropImageView) findViewById(R.id.cropimage);
        cropView.setBitmap(src,200,300);
        Button btn = (Button) findViewById(R.id.btn_jisuan);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cropimage = cropView.getCropImage();
                // The uncropped original is what gets written, at JPEG quality 100. The crop is
                // only displayed.
                Bitmap bmp = cropView.getOldImage();
                // The try-with-resources block closes the stream even if compress or flush throws,
                // and FileOutputStream without append truncates, so each tap overwrites the same
                // file.
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(AppSettings.getInstance().getRootDir()+"/ceshi.jpg"))) {
                    bmp.compress(Bitmap.CompressFormat.JPEG,100,bos);
                    bos.flush();
                } catch (FileNotFoundException e) {
                    // Write failures are only logged; the method goes on, and the dialog below
                    // still opens.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A new dialog view is inflated on every tap, so no image state is carried over
                // from an earlier dialog.
                final View dialogView = LayoutInflater.from(TestActivity.this).inflate(R.layout.activity_draw_test_dialogs,null);
                ImageView imageView= dialogView.findViewById(R.id.test_dialogs_imageview);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(cropimage);

                imageView.setImageDrawable(bitmapDrawable);

                // The listener body is empty, so the tap adds no action beyond the dialog's own
                // handling.
                DialogUtils.getInstance().showDialog(TestActivity.this, dialogView, "测试", new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClickListener_try(View v, Dialog dialog) {

                    }
                });

            }
        });

    }
}
