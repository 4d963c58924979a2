package jp.co.zaltefen.trans2.common.file;

/** FileTransferUtil. */
public class FileTransferUtil {
}
