package jp.co.zaltefen.trans2.model.management;

/** Management3Manager */
public interface Management3Manager {
}
