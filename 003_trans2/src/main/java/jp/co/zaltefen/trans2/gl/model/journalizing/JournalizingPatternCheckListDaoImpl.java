/*
 * Builds the pattern check list book the same way as the history one, but fetches slips with
 * SlipManager.getPatternSlip. Here createBook supplies a JournalizingPatternCheckListBook, which
 * the cast in get(List) depends on.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 伝票パターン査閲表Dao実装
 */
public class JournalizingPatternCheckListDaoImpl extends JournalizingCheckListDaoImpl implements JournalizingPatternCheckListDao {

	@Override
	public JournalizingPatternCheckListBook get(JournalizingCheckListCondition condition) throws TException {

		SlipCondition sc = toSlipCondition(condition);

		SlipManager manager = (SlipManager) getComponent(SlipManager.class);

		List<Slip> list = manager.getPatternSlip(sc);

		JournalizingPatternCheckListBook book = get(list);

		// Only a non-null book gets the condition; a null book passes through to the caller, where
		// getPatternReport and getPatternExcel turn it into a null result.
		if (book != null) book.setCondition(condition);

		return book;
	}

	@Override
	public JournalizingPatternCheckListBook get(List<Slip> list) throws TException {
		return (JournalizingPatternCheckListBook) super.get(list);
	}

	@Override
	public SlipCondition toSlipCondition(JournalizingCheckListCondition condition) {
		SlipCondition sc = new SlipCondition();

		// getCompany must not be null or this line throws; department and employee are checked and
		// left unset when absent.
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

		// Example: an IFRS condition matches slips marked BOTH or IFRS, while OWN or a null
		// account book matches BOTH or OWN.
		if (AccountBook.IFRS == condition.getAccountBook()) {
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.IFRS });
		} else {
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.OWN });
		}

		sc.setCurrencyType(condition.getCurrencyType());

		// There are five sort keys; unlike the history list, there is no SWK_UPD_CNT key between
		// SWK_DEN_NO and SWK_GYO_NO.
		sc.addOrder("SWK_IRAI_DEP_CODE");
		sc.addOrder("SWK_IRAI_EMP_CODE");
		sc.addOrder("SWK_DEN_DATE");
		sc.addOrder("SWK_DEN_NO");
		sc.addOrder("SWK_GYO_NO");

		return sc;
	}

	@Override
	protected JournalizingPatternCheckListBook createBook() {
		return new JournalizingPatternCheckListBook();
	}

}
