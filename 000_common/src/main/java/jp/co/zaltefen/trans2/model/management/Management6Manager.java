package jp.co.zaltefen.trans2.model.management;

/** Management6Manager */
public interface Management6Manager {
}
