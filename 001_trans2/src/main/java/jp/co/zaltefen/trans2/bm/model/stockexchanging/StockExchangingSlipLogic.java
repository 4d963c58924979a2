/*
 * Saves a stock exchanging slip and, when the company settings call for it, a reversing slip with
 * every line's side turned. buildSlip runs in a fixed order: it builds the base slip, decides on
 * the reversing slip, assigns and links slip numbers, and deletes earlier slips under both
 * numbers. It then splits each slip by company, adds tax and functional lines and matches items.
 * The slip type codes BML and BMM tie the main and reversing slips to their types.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.slip.GLSlipLogic;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;

/**
 * Builds on GLSlipLogic, overriding buildSlip and the two slip type codes.
 */
public class StockExchangingSlipLogic extends GLSlipLogic {

	/**
	 * `[쐬
	 *
	 * @param slip 
	 * @return `[
	 * @throws TException
	 */
	@Override
	public List<Slip> buildSlip(Slip slip) throws TException {

		// VKۑ̏ꍇ true
		boolean isNew = slip.isNew();

		// `[쐬
		buildBaseSlip(slip);

		// The decision is made after buildBaseSlip, so it sees the slip's final date and
		// settlement stage.
		boolean isCreateReversingSlip = isCreateReverseSlip(slip);
		Slip cancelSlip = null;

		// Anp\͈傪ꂽ
		if (isCreateReversingSlip) {

			// cancel slip for ReverseSlipNo
			// ϊ\ȓ`[쐬
			cancelSlip = getCancelSlip(slip);

			// VKqNo܂͎󂯌p`[NoݒɋL肪ꍇ֗`[NoQ
			if (isNew || Util.isNullOrEmpty(slip.getReversingSlipNo())) {
				// A new number is drawn only for a new slip or one with no reversing number yet; a
				// resaved slip keeps its number, so the pair stays linked.
				String slipNo = newSlipNo(cancelSlip);
				slip.setReversingSlipNo(slipNo);

				// `[xLڂ擾
				if (slipNo.length() > 20) {
					// Numbers longer than 20 characters throw, after the number has already been
					// stored on the slip.
					throw new TException("W00159");
				}
			}

			// qNoݒ
			cancelSlip.setSlipNo(slip.getReversingSlipNo());

			// qNoݒ
			cancelSlip.setReversingSlipNo(slip.getSlipNo());
		}

		// `[폜(ꕔ؂ϊߑS폜)
		// VKۑꍇ͂s
		delete(slip.getSlipNo(), !isNew, false);
		// Deleting by the reversing number too removes a cancel slip saved earlier under that
		// number.
		if (!Util.isNullOrEmpty(slip.getReversingSlipNo())) {
			// E`[Ń[̒qNoݒłꍇA폜邽߂̔{݂B
			delete(slip.getReversingSlipNo(), !isNew, false);
		}

		// vZNϊȉ
		List<Slip> slipList = transferCompanySlip(slip);
		List<Slip> cancelSlipList = null;

		// Anp\͈傪ꂽ
		if (isCreateReversingSlip) {
			// Without a cancel slip, the else branch clears the reversing number, so the saved
			// slip points to no reversing slip.
			cancelSlipList = transferCompanySlip(cancelSlip);
		} else {
			// Anp\͈傪ȂꍇA̓`[Nŕv邱ƂrB
			slip.setReversingSlipNo(null);
		}

		// maxRowNum starts as the total line count of all split slips and is passed to
		// addTaxJournal, which returns the updated count.
		int maxRowNum = 0;

		for (Slip tslip : slipList) {
			maxRowNum += tslip.getDetails().size();
		}

		for (Slip tslip : slipList) {
			// Functional lines are built before the tax lines are added, then appended after them.
			List<SWK_DTL> funcList = createFunctionalJournal(tslip);

			// Ŏ쐬
			maxRowNum = addTaxJournal(tslip, maxRowNum);

			tslip.getDetails().addAll(funcList);

			// i}b`O
			tslip.matchingItem();

		}

		if (cancelSlipList != null) {
			// The cancel slips count their rows separately, from zero.
			maxRowNum = 0;

			for (Slip tslip : cancelSlipList) {
				maxRowNum += tslip.getDetails().size();
			}

			for (Slip tslip : cancelSlipList) {
				List<SWK_DTL> funcList = createFunctionalJournal(tslip);

				// Ŏ쐬
				maxRowNum = addTaxJournal(tslip, maxRowNum);

				// Ŏdga
				tslip.getDetails().addAll(funcList);

				// i}b`O
				tslip.matchingItem();

			}

			// Cancel slips come after all main slips in the returned list.
			slipList.addAll(cancelSlipList);
		}

		for (Slip tslip : slipList) {
			// Nx̎擾
			int fiscalYear = BizUtil.getFiscalYear(tslip.getSlipDate(), tslip.getCompanyCode());
			int fiscalMonth = BizUtil.getFiscalMonth(tslip.getSlipDate(), tslip.getCompanyCode());

			// ŉݍf[^񕪏ꍇ
			tslip.synchDetails(fiscalYear, fiscalMonth);
		}

		return slipList;
	}

	/**
	 * L[\̃at]ꂽ\Ԃ
	 * 
	 * @param slip L[\
	 * @return ϊ\
	 * @throws TException
	 */
	public Slip getCancelSlip(Slip slip) throws TException {

		SlipType reverseSlipType = getReverseSlipType();

		// ϊL[\
		Slip cancelSlip = new Slip();

		// wBNA
		SWK_HDR hdr = slip.getHeader().clone();
		// The cloned header keeps the number and remark but takes the reverse date set by the
		// factory.
		hdr.setSWK_DEN_DATE(slip.getReverseDate());
		hdr.setSWK_KSN_KBN(0);

		// AL[\ʂϊ
		hdr.setSWK_SYS_KBN(reverseSlipType.getSystemDiv());
		hdr.setSWK_DEN_SYU(reverseSlipType.getCode());
		hdr.setSWK_DATA_KBN(reverseSlipType.getDataType());

		cancelSlip.setHeader(hdr);

		for (SWK_DTL org : slip.getDetails()) {
			// ה
			SWK_DTL dtl = org.clone();

			// Ԃt]iݕ][)
			dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);

			cancelSlip.addDetail(dtl);
		}

		return cancelSlip;
	}

	/**
	 * Aʂ擾
	 *
	 * @return Aʃ}X^
	 * @throws TException
	 */
	protected SlipType getReverseSlipType() throws TException {
		return getSlipType(getReversingSlipTypeCode());
	}

	/**
	 * `[ʃR[h
	 *
	 * @return `[ʃR[h
	 */
	@Override
	public String getSlipTypeCode() {
		return "BML";
	}

	/**
	 * `[ʃR[h(])
	 *
	 * @return `[ʃR[h(])
	 */
	@Override
	public String getReversingSlipTypeCode() {
		return "BMM";
	}

	/**
	 * ANp\͈
	 *
	 * @param slip
	 * @return true:쐬Afalse:쐬Ȃ
	 */
	protected boolean isCreateReverseSlip(Slip slip) {

		// false only when all three hold: no carry forward for midterm closing, a date outside the
		// settlement month, and a nonzero settlement stage; e.g. a slip at stage 0 always gets a
		// reversing slip.
		Date slipDate = slip.getSlipDate();

		AccountConfig conf = getCompany().getAccountConfig();
		FiscalPeriod fp = getCompany().getFiscalPeriod();

		// ^CN[̎dݏグ0gp͂ȃA
		if (!conf.isCarryJournalOfMidtermClosingForward() && !fp.isSettlementMonthForYear(slipDate)
			&& slip.getSettlementStage() != 0) {
			return false;
		}

		return true;
	}

}
