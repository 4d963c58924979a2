package jp.co.zaltefen.trans2.model.close;

/** CloseManager */
public interface CloseManager {
}
