package jp.co.zaltefen.trans2.model.management;

/** Management4Manager */
public interface Management4Manager {
}
