package adjunct;

/**
 * The server that keeps the attachment files of records: "host[:port]" of its file service.
 */
public interface ImageSource {

    String getServerAddress();
}
