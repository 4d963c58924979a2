package jp.co.zaltefen.trans2.model.item.summary;

/** ItemSummaryManager */
public interface ItemSummaryManager {
}
