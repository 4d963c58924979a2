package jp.co.zaltefen.trans2.model.item.summary;

import jp.co.zaltefen.trans2.model.TModel;

/** ItemSummaryManagerImpl */
public class ItemSummaryManagerImpl extends TModel implements ItemSummaryManager {
}
