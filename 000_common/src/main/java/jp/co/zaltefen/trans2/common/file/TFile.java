package jp.co.zaltefen.trans2.common.file;

/** TFile. */
public class TFile {
}
