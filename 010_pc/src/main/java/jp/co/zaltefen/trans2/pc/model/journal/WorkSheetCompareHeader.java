/*
 * A LedgerSheetHeader that also carries a PcCategory list, which is null until set and is kept by
 * reference, not copied.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;

public class WorkSheetCompareHeader extends LedgerSheetHeader {

	protected List<PcCategory> pcCategoryList = null;

	public List<PcCategory> getPcCategoryList() {
		return pcCategoryList;
	}

	public void setPcCategoryList(List<PcCategory> pcCategoryList) {
		this.pcCategoryList = pcCategoryList;
	}

}
