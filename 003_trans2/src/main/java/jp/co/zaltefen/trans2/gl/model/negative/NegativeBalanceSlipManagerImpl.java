/*
 * Service for the negative-balance reversal screen. getDetails reads candidate rows through the
 * DAO. preview builds the main and reversing slips in memory with the factory and renders them
 * through SlipManager without saving anything. entry builds the main slip and registers it through
 * buildAndEntry. It then records the rows under the new slip number and renders the main and
 * reversing slips together.
 */
package jp.co.zaltefen.trans2.gl.model.negative;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 負残高反転伝票マネージャー
 */
public class NegativeBalanceSlipManagerImpl extends TModel implements NegativeBalanceSlipManager {

	/** パラメータ */
	protected NegativeBalanceSlipCondition param = null;

	@Override
	public List<NegativeBalanceDetail> getDetails(NegativeBalanceSlipCondition condition) throws TException {

		NegativeBalanceSlipDao dao = (NegativeBalanceSlipDao) getComponent(NegativeBalanceSlipDao.class);

		this.param = condition;

		List<NegativeBalanceDetail> list = dao.getDetails(condition);

		return list;
	}

	@Override
	public byte[] preview(List<NegativeBalanceDetail> list, NegativeBalanceSlipCondition condition) throws TException {

		NegativeBalanceSlipFactory factory = (NegativeBalanceSlipFactory) getComponent(NegativeBalanceSlipFactory.class);
		// previewSlip returns the main slip and its reversing copy, and nothing is written.
		List<Slip> slips = factory.previewSlip(list, condition);

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		byte[] reps = slipManager.getReport(slips);

		return reps;
	}

	@Override
	public byte[] entry(List<NegativeBalanceDetail> list, NegativeBalanceSlipCondition condition) throws TException {

		// 伝票書き込み処理               
		NegativeBalanceSlipFactory factory = (NegativeBalanceSlipFactory) getComponent(NegativeBalanceSlipFactory.class);
		// Only the main slip is built here, and the reversing slip number is read back from the
		// registration result below.
		Slip slip = factory.createSlip(list, condition);

		// slipManagerで登録
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		List<Slip> slips = slipManager.buildAndEntry(slip);

		// 伝票番号をセットする
		condition.setSlipNo(slips.get(0).getSlipNo());

		// 負残高明細登録
		NegativeBalanceSlipDao dao = (NegativeBalanceSlipDao) getComponent(NegativeBalanceSlipDao.class);
		// The condition already carries the new slip number, so the DAO records the rows against
		// it. The caller's condition object is changed as a result.
		dao.entry(list, condition);

		// 反転伝票番号取得
		List<String> slipnolist = new ArrayList<String>();
		// The first registered slip is taken as the main one, and the report covers its number
		// followed by its reversing slip number.
		slipnolist.add(slips.get(0).getSlipNo());

		// 逆仕訳伝票No
		slipnolist.add(slips.get(0).getReversingSlipNo());

		// 両伝票のreportデータを返却する                            
		byte[] reps = slipManager.getReportBySlipNos(slipnolist);

		return reps;
	}
}
