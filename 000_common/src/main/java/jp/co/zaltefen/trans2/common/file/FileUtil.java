package jp.co.zaltefen.trans2.common.file;

/** FileUtil. */
public class FileUtil {
}
