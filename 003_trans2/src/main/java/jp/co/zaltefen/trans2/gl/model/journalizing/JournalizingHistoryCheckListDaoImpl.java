/*
 * Builds the history check list book. The condition becomes a SlipCondition, and
 * SlipManager.getHistorySlip fetches the matching slips. The inherited get(List) then turns those
 * slips into a book. Because createBook makes a JournalizingHistoryCheckListBook, the cast in
 * get(List) holds.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 出力履歴査閲表Dao実装
 */
public class JournalizingHistoryCheckListDaoImpl extends JournalizingCheckListDaoImpl implements JournalizingHistoryCheckListDao {

	@Override
	public JournalizingHistoryCheckListBook get(JournalizingCheckListCondition condition) throws TException {

		SlipCondition sc = toSlipCondition(condition);

		SlipManager manager = (SlipManager) getComponent(SlipManager.class);

		List<Slip> list = manager.getHistorySlip(sc);

		JournalizingHistoryCheckListBook book = get(list);

		// The condition is attached only to a non-null book; a null book is returned as is.
		if (book != null) book.setCondition(condition);

		return book;
	}

	@Override
	public JournalizingHistoryCheckListBook get(List<Slip> list) throws TException {
		return (JournalizingHistoryCheckListBook) super.get(list);
	}

	@Override
	public SlipCondition toSlipCondition(JournalizingCheckListCondition condition) {

		SlipCondition sc = new SlipCondition();

		// The company is required, since a null company throws NullPointerException here, while
		// department and employee below are optional filters.
		sc.setCompanyCode(condition.getCompany().getCode());
		sc.setSlipNoFrom(condition.getSlipNoFrom());
		sc.setSlipNoTo(condition.getSlipNoTo());
		sc.setRequestDateFrom(condition.getInputDateFrom());
		sc.setRequestDateTo(condition.getInputDateTo());
		sc.setSlipDateFrom(condition.getSlipDateFrom());
		sc.setSlipDateTo(condition.getSlipDateTo());

		if (condition.getInputDepartment() != null) {
			sc.setRequestDeptCode(condition.getInputDepartment().getCode());
		}
		if (condition.getInputEmployee() != null) {
			sc.setRequestEmpCode(condition.getInputEmployee().getCode());
		}

		sc.setSlipTypeList(condition.getSlipTypes());

		// Example: IFRS selects slips for BOTH and IFRS, while any other value, null included,
		// selects BOTH and OWN.
		if (AccountBook.IFRS == condition.getAccountBook()) {
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.IFRS });
		} else {
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.OWN });
		}

		sc.setCurrencyType(condition.getCurrencyType());

		// The sort keys apply in this order; SWK_UPD_CNT sits between SWK_DEN_NO and SWK_GYO_NO, a
		// key the pattern list's ordering lacks.
		sc.addOrder("SWK_IRAI_DEP_CODE");
		sc.addOrder("SWK_IRAI_EMP_CODE");
		sc.addOrder("SWK_DEN_DATE");
		sc.addOrder("SWK_DEN_NO");
		sc.addOrder("SWK_UPD_CNT");
		sc.addOrder("SWK_GYO_NO");

		return sc;
	}

	@Override
	protected JournalizingHistoryCheckListBook createBook() {
		return new JournalizingHistoryCheckListBook();
	}

}
