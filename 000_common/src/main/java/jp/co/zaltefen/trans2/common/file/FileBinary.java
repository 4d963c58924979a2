package jp.co.zaltefen.trans2.common.file;

/** FileBinary. */
public class FileBinary {
}
