package jp.co.zaltefen.trans2.model.management;

/** Management2Manager */
public interface Management2Manager {
}
