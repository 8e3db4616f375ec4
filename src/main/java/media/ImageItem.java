package media;

/**
 * A picture file.
 */
public class ImageItem extends AttachmentInfo {

    public ImageItem() {
        setFileType(1);
    }
}
