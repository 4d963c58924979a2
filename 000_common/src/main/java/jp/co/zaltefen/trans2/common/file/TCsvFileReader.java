package jp.co.zaltefen.trans2.common.file;

/** TCsvFileReader. */
public class TCsvFileReader {
}
