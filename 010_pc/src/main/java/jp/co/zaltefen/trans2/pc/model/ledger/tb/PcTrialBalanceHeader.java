package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Consolidated trial balance: sheet header, one column per department.
 */
public class PcTrialBalanceHeader extends LedgerSheetHeader {

	/** department codes of the columns */
	protected List<String> departmentCode = new ArrayList<String>();

	/** department names of the columns */
	protected List<String> departmentName = new ArrayList<String>();

	/** @return department codes of the columns */
	public List<String> getDepartmentCode() {
		return departmentCode;
	}

	/** @param code department code of the next column */
	public void addDepartmentCode(String code) {
		departmentCode.add(code);
	}

	/** @return department names of the columns */
	public List<String> getDepartmentName() {
		return departmentName;
	}

	/** @param name department name of the next column */
	public void addDepartmentName(String name) {
		departmentName.add(name);
	}
}
