package jp.co.zaltefen.trans2.common.file;

/** TFileReader. */
public class TFileReader {
}
