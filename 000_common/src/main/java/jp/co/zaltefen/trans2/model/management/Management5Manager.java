package jp.co.zaltefen.trans2.model.management;

/** Management5Manager */
public interface Management5Manager {
}
