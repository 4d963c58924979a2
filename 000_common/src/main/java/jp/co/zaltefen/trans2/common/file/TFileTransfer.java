package jp.co.zaltefen.trans2.common.file;

/** TFileTransfer. */
public interface TFileTransfer {
}
