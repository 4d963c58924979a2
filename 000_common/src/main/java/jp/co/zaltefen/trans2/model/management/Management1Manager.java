package jp.co.zaltefen.trans2.model.management;

/** Management1Manager */
public interface Management1Manager {
}
