package jp.co.zaltefen.trans2.model.bs;

/** BSEraseManager */
public interface BSEraseManager {
}
