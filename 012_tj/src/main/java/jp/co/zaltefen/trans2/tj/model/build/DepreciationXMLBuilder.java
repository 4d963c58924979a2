/*
 * Fills the DATA element of an XML document with the depreciation schedules, after the two books
 * are set through set16_1 and set16_2. The business prefix and function id are given to the base
 * class through the two overrides. buildDataTag creates DATA, runs the 16(1) block builder and
 * then the 16(2) one, and attaches DATA to the inherited root. Each block builder walks every
 * detail row of every sheet in its book and writes a numbered detail element followed by a remarks
 * element with the same number.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1Detail;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2Detail;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

import org.w3c.dom.Element;

/**
 * 減価償却明細書用XML
 */
public class DepreciationXMLBuilder extends XMLBuilderBase {

	/** 業務プレフィックス */
	protected static final String GYOMUPREFIX = "HJ19";

	/** 1 */
	protected static final String FUNCTIONID = "1";

	/** 別表16(1)情報 */
	protected Appendix16_1Book list16_1 = null;

	/** 別表16(2)情報 */
	protected Appendix16_2Book list16_2 = null;

	/** 会計期間 */
	protected FiscalPeriod fiscalPeriod;

	/** 期末日 */
	protected Date endOfPeriod;

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.build.XMLBuilderBase#getFUNCTIONID()
	 */
	@Override
	public String getFUNCTIONID() {
		return FUNCTIONID;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.build.XMLBuilderBase#getGYOUMUPREFIX()
	 */
	@Override
	public String getGYOUMUPREFIX() {
		return GYOMUPREFIX;
	}

	/**
	 * @param fiscalPeriod
	 */
	public void setFiscalPeriod(FiscalPeriod fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	/**
	 * @param date
	 */
	public void setEndOfPeriod(Date date) {
		this.endOfPeriod = date;
	}

	/**
	 * @param list 別表16(1)情報を設定します。
	 */
	public void set16_1(Appendix16_1Book list) {
		// Only the reference is kept. A null or empty book makes buildHJK160119 write nothing for
		// 16(1).
		this.list16_1 = list;
	}

	/**
	 * @param list 別表16(2)情報を設定します。
	 */
	public void set16_2(Appendix16_2Book list) {
		this.list16_2 = list;
	}

	/**
	 * DATAタグ作成
	 */
	@Override
	public void buildDataTag() {
		// data is the inherited field that both block builders append to, so it must be created
		// before they run.
		data = document.createElement("DATA");

		// 別表16(1)作成
		buildHJK160119();
		// 別表16(2)作成
		buildHJK160219();

		// DATA is attached even when both schedules are skipped, leaving it empty. root must
		// already exist or this call throws.
		root.appendChild(data);
	}

	/**
	 * DATAタグ 別表16(1)
	 */
	protected void buildHJK160119() {
		// Returns before any element is created, so a missing or empty book adds no HJK160119
		// block at all.
		if (list16_1 == null || list16_1.isEmpty()) return;

		Element HJK160119 = document.createElement("HJK160119");

		int meisaiLine = 0;
		for (LedgerSheet key : list16_1.getSheet()) {
			for (LedgerSheetDetail det : key.getDetail()) {
				// The cast expects every detail in a 16(1) book to be an Appendix16_1Detail. Any
				// other type throws ClassCastException here.
				Appendix16_1Detail detail = (Appendix16_1Detail) det;
				meisaiLine++;
				Element meisai = document.createElement("TEIGAKU_MEISAI_19");
				// The line attribute is written as a decimal string of the running count, starting
				// at "1".
				meisai.setAttribute("line", String.valueOf(meisaiLine));

				// ZOKUSEI is always "1", whatever the detail holds.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_ZOKUSEI", "1");
				//TEIGAKU_MEISAI_19_0100	資産の種類
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0100", detail.getAssetKindName());
				//TEIGAKU_MEISAI_19_0200	構造、用途
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0200", detail.getConstructionName());
				//TEIGAKU_MEISAI_19_0300	細目
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0300", detail.getAssetName());
				//TEIGAKU_MEISAI_19_0410	取得の年月
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0410", DateUtil.getJpERAWord(detail.getAcquiredDate()));
				//TEIGAKU_MEISAI_19_0420	取得の年月
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0420", DateUtil.toJpYYString(detail.getAcquiredDate()));
				//TEIGAKU_MEISAI_19_0430	取得の年月
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0430", DateUtil.toMMString(detail.getAcquiredDate()));
				//TEIGAKU_MEISAI_19_0440	取得の年月
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0440", DateUtil.toDDString(detail.getAcquiredDate()));
				
				// The 05xx group takes era, year and month again from the same acquisition date as
				// 04xx. 0540 and 0550 are given empty strings.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0510", DateUtil.getJpERAWord(detail.getAcquiredDate()));
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0520", DateUtil.toJpYYString(detail.getAcquiredDate()));
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0530", DateUtil.toMMString(detail.getAcquiredDate()));
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0540", "");
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0550", "");

				//TEIGAKU_MEISAI_19_0600	耐用年数
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0600", detail.getEstimatedLife());
				//TEIGAKU_MEISAI_19_0700	取得価額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0700", detail.getCost());
				//TEIGAKU_MEISAI_19_0800	うち積立金方式で損金経理
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0800", detail.getAdvancedDepreciationCost());
				//TEIGAKU_MEISAI_19_0900	差引取得価額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_0900", detail.getBalanceCost());

				// Amounts from 1000 to 1600 are copied directly from the detail getters, and
				// nothing is computed here. Any totals must already be worked out on the detail.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1000", detail.getNowAmount());
				//TEIGAKU_MEISAI_19_1100	うち積立金方式で損金経理
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1100", detail.getAdvancedDepreciationNowAmount());
				//TEIGAKU_MEISAI_19_1200	積立金取崩し等
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1200", detail.getAdvancedDepreciationAmount());
				// 1300 to 1600 take the balance, depreciation, over-depreciation and opening
				// amounts in that order.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1300", detail.getBalanceNowAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1400", detail.getDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1500", detail.getOverDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1600", detail.getBeginAmount());
				//TEIGAKU_MEISAI_19_1700	残存価額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1700", detail.getSalvageAmount());
				// 1800 comes straight from getFivePercentOfBalanceCost and is not derived from
				// 0900 in this method.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1800", detail.getFivePercentOfBalanceCost());

				// 1900 to 2400 carry the base, rate and amounts from the old-method getters.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_1900", detail.getOldBaseAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2000", detail.getOldDepreciationRate());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2100", detail.getCalculatedOldDepreciationAmount());
				// 2210 and 2220 both get the same increase amount. 2310 is given an empty string,
				// and 2320 takes the old-method sum.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2210", detail.getIncreaseOldDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2220", detail.getIncreaseOldDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2310", "");
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2320", detail.getSumOldDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2400", detail.getCalculatedOldDepreciationAmountUnderFivePercent());

				// 2500 to 2900 carry the base, rate and amounts from the new-method getters. 2810
				// and 2820 both get the same increase amount.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2500", detail.getNewBaseAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2600", detail.getNewDepreciationRate());
				//TEIGAKU_MEISAI_19_2700	定額法の年償却額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2700", detail.getCalculatedNewDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2810", detail.getIncreaseNewDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2820", detail.getIncreaseNewDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_2900", detail.getSumNewDepreciationAmount());
				//TEIGAKU_MEISAI_19_3000	普通償却限度額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3000", detail.getNormalDepreciationLimitAmount());
				//TEIGAKU_MEISAI_19_3110	摘要
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3110", detail.getTaxSpecialRemark());
				//TEIGAKU_MEISAI_19_3120  摘要
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3120", detail.getTaxSpecialRemark());
				//TEIGAKU_MEISAI_19_3130  摘要
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3130", detail.getTaxSpecialRemark());
				// 3210 and 3220 both get the special depreciation limit, in the same paired way as
				// the increase amounts above.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3210", detail.getSpecialDepreciationLimitAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3220", detail.getSpecialDepreciationLimitAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3300", detail.getOverSpecialDepreciationAmount());
				//TEIGAKU_MEISAI_19_3400 損金算入限度額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3400", detail.getSumDepreciationLimitAmount());
				//TEIGAKU_MEISAI_19_3500 損金経理額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3500", detail.getAccountDepreciationAmount());
				// 3600 to 3900 take the unrecorded, over and by-account amounts from their own
				// getters. 3800 reads the same getter as 1500.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3600", detail.getAccountUnDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3700", detail.getAccountOverDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3800", detail.getOverDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_3900", detail.getByAccountUnDepreciationAmount());
				//TEIGAKU_MEISAI_19_4000 積立金取崩し等の額
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4000", detail.getAdvancedDepreciationAmount());
				// 4100 to 4700 finish the row with the sum, special, truncate, other,
				// current-period and carried-over amounts, each copied as it is.
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4100", detail.getSumOverDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4200", detail.getSpecialUnDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4300", detail.getTruncateUnDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4400", detail.getSumUnDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4500", detail.getByElseUnDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4600", detail.getByCurrentPeriodUnDepreciationAmount());
				addValueElement(meisai, "TEIGAKU_MEISAI_19_4700", detail.getReUnDepreciationAmount());

				// The detail element goes in before its remarks element, so the block alternates
				// TEIGAKU_MEISAI_19 and TEIGAKU_OTHER_19 for each line.
				HJK160119.appendChild(meisai);

				// 備考用TEIGAKU_OTHER_19要素作成
				Element other = document.createElement("TEIGAKU_OTHER_19");
				// The remarks element reuses the same line number, which pairs it with the detail
				// row just appended.
				other.setAttribute("line", String.valueOf(meisaiLine));
				// 備考上
				addValueElement(other, "TEIGAKU_19_BIKOU_UP");
				// 備考下
				addValueElement(other, "TEIGAKU_19_BIKOU_DW");
				// The block is added under DATA only after every row is built, and only when the
				// book is non-empty.
				HJK160119.appendChild(other);
			}
		}
		// DATAタグの子に追加
		data.appendChild(HJK160119);
	}

	/**
	 * DATAタグ 別表16(2)
	 */
	protected void buildHJK160219() {
		// Has the same guard as for 16(1): a null or empty 16(2) book writes no HJK160219 block.
		if (list16_2 == null || list16_2.isEmpty()) return;

		Element HJK160219 = document.createElement("HJK160219");

		// The numbering starts at 1 again for this block. It runs across all sheets of the 16(2)
		// book and does not go on from the 16(1) lines.
		int meisaiLine = 0;
		for (LedgerSheet key : list16_2.getSheet()) {
			for (LedgerSheetDetail det : key.getDetail()) {
				// Every detail in a 16(2) book must be an Appendix16_2Detail, or the cast throws.
				Appendix16_2Detail detail = (Appendix16_2Detail) det;
				meisaiLine++;
				Element meisai = document.createElement("TEIRITU_MEISAI_19");
				meisai.setAttribute("line", String.valueOf(meisaiLine));

				// As in 16(1), ZOKUSEI is always "1" and the 01xx to 04xx fields take the names
				// and acquisition date.
				addValueElement(meisai, "TEIRITU_MEISAI_19_ZOKUSEI","1");
				//TEIRITU_MEISAI_19_0100	資産の種類
				addValueElement(meisai, "TEIRITU_MEISAI_19_0100", detail.getAssetKindName());
				//TEIRITU_MEISAI_19_0200	構造、用途
				addValueElement(meisai, "TEIRITU_MEISAI_19_0200", detail.getConstructionName());
				//TEIRITU_MEISAI_19_0300	細目
				addValueElement(meisai, "TEIRITU_MEISAI_19_0300", detail.getAssetName());
				//TEIRITU_MEISAI_19_0410	取得の年月
				addValueElement(meisai, "TEIRITU_MEISAI_19_0410", DateUtil.getJpERAWord(detail.getAcquiredDate()));
				//TEIRITU_MEISAI_19_0420	取得の年月
				addValueElement(meisai, "TEIRITU_MEISAI_19_0420", DateUtil.toJpYYString(detail.getAcquiredDate()));
				//TEIRITU_MEISAI_19_0430	取得の年月
				addValueElement(meisai, "TEIRITU_MEISAI_19_0430", DateUtil.toMMString(detail.getAcquiredDate()));
				//TEIRITU_MEISAI_19_0440	取得の年月
				addValueElement(meisai, "TEIRITU_MEISAI_19_0440", DateUtil.toDDString(detail.getAcquiredDate()));
				
				// The 05xx group repeats era, year and month from the acquisition date. 0540 and
				// 0550 are given empty strings.
				addValueElement(meisai, "TEIRITU_MEISAI_19_0510", DateUtil.getJpERAWord(detail.getAcquiredDate()));
				addValueElement(meisai, "TEIRITU_MEISAI_19_0520", DateUtil.toJpYYString(detail.getAcquiredDate()));
				addValueElement(meisai, "TEIRITU_MEISAI_19_0530", DateUtil.toMMString(detail.getAcquiredDate()));
				addValueElement(meisai, "TEIRITU_MEISAI_19_0540", "");
				addValueElement(meisai, "TEIRITU_MEISAI_19_0550", "");

				//TEIRITU_MEISAI_19_0600	耐用年数
				addValueElement(meisai, "TEIRITU_MEISAI_19_0600", detail.getEstimatedLife());
				//TEIRITU_MEISAI_19_0700	取得価額
				addValueElement(meisai, "TEIRITU_MEISAI_19_0700", detail.getCost());
				//TEIRITU_MEISAI_19_0800	うち積立金方式で損金経理
				addValueElement(meisai, "TEIRITU_MEISAI_19_0800", detail.getAdvancedDepreciationCost());
				//TEIRITU_MEISAI_19_0900	差引取得価額
				addValueElement(meisai, "TEIRITU_MEISAI_19_0900", detail.getBalanceCost());

				// 1000 to 1600 copy the current, advanced-depreciation, balance, depreciation,
				// over-depreciation and opening amounts, with the same getters as in 16(1).
				addValueElement(meisai, "TEIRITU_MEISAI_19_1000", detail.getNowAmount());
				//TEIRITU_MEISAI_19_1100	うち積立金方式で損金経理
				addValueElement(meisai, "TEIRITU_MEISAI_19_1100", detail.getAdvancedDepreciationNowAmount());
				//TEIRITU_MEISAI_19_1200	積立金取崩し等
				addValueElement(meisai, "TEIRITU_MEISAI_19_1200", detail.getAdvancedDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_1300", detail.getBalanceNowAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_1400", detail.getDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_1500", detail.getOverDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_1600", detail.getBeginAmount());

				// From 1700 on, the 16(2) layout differs from 16(1). 1700 reads
				// getOverSpecialDepreciationAmount, the same getter used for 3700, and 1800 to
				// 2000 take the base amount, five-percent figure and old rate.
				addValueElement(meisai, "TEIRITU_MEISAI_19_1700", detail.getOverSpecialDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_1800", detail.getBaseAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_1900", detail.getFivePercentOfBalanceCost());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2000", detail.getOldDepreciationRate());

				// 2210 and 2220 both get the same increase amount. 2310 is given an empty string.
				addValueElement(meisai, "TEIRITU_MEISAI_19_2100", detail.getCalculatedOldDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2210", detail.getIncreaseOldDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2220", detail.getIncreaseOldDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2310", "");
				addValueElement(meisai, "TEIRITU_MEISAI_19_2320", detail.getSumOldDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2400", detail.getCalculatedOldDepreciationAmountUnderFivePercent());

				// 2500 to 3100 copy the new rate, the amount before adjustment, the guarantee rate
				// and amount, and the revised cost, rate and amount, in that order.
				addValueElement(meisai, "TEIRITU_MEISAI_19_2500", detail.getNewDepreciationRate());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2600", detail.getBeforeAdjustmentDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2700", detail.getFixedPercentageGuaranteeRate());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2800", detail.getFixedPercentageGuaranteeAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_2900", detail.getRevisedBalanceCost());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3000", detail.getRevisedDepreciationRate());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3100", detail.getRevisedDepreciationAmount());
				// 3210 and 3220 both get the same increase amount. 3300 and 3400 take the sum and
				// the normal limit.
				addValueElement(meisai, "TEIRITU_MEISAI_19_3210", detail.getIncreaseNewDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3220", detail.getIncreaseNewDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3300", detail.getSumNewDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3400", detail.getNormalDepreciationLimitAmount());

				//TEIRITU_MEISAI_19_3510	摘要1
				addValueElement(meisai, "TEIRITU_MEISAI_19_3510", detail.getTaxSpecialRemark());
				//TEIRITU_MEISAI_19_3520	摘要2
				addValueElement(meisai, "TEIRITU_MEISAI_19_3520", detail.getTaxSpecialRemark());
				// Unlike 16(1), which fills all three remark fields, here only 3510 and 3520 get
				// the remark and 3530 is given an empty string.
				addValueElement(meisai, "TEIRITU_MEISAI_19_3530", "");

				// 3610 and 3620 both get the special depreciation limit.
				addValueElement(meisai, "TEIRITU_MEISAI_19_3610", detail.getSpecialDepreciationLimitAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3620", detail.getSpecialDepreciationLimitAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3700", detail.getOverSpecialDepreciationAmount());

				// 3800 to 4200 hold the limit total and the book, unrecorded and over amounts.
				// 4200 reads the same getter as 1500.
				addValueElement(meisai, "TEIRITU_MEISAI_19_3800", detail.getSumDepreciationLimitAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_3900", detail.getAccountDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_4000", detail.getAccountUnDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_4100", detail.getAccountOverDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_4200", detail.getOverDepreciationAmount());

				addValueElement(meisai, "TEIRITU_MEISAI_19_4300", detail.getByAccountUnDepreciationAmount());
				// 4400 reads getByAdvancedDepreciationAmount, while the 16(1) block uses
				// getAdvancedDepreciationAmount at that point.
				addValueElement(meisai, "TEIRITU_MEISAI_19_4400", detail.getByAdvancedDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_4500", detail.getSumOverDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_4600", detail.getSpecialUnDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_4700", detail.getTruncateUnDepreciationAmount());

				// 4800 to 5100 end the row with the sum, other, current-period and carried-over
				// amounts.
				addValueElement(meisai, "TEIRITU_MEISAI_19_4800", detail.getSumUnDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_4900", detail.getByElseUnDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_5000", detail.getByCurrentPeriodUnDepreciationAmount());
				addValueElement(meisai, "TEIRITU_MEISAI_19_5100", detail.getReUnDepreciationAmount());


				// The detail element is appended before its remarks element, as in 16(1).
				HJK160219.appendChild(meisai);

				// 備考用TEIRITU_OTHER_19要素作成
				Element other = document.createElement("TEIRITU_OTHER_19");
				// The remarks element carries the same line number as its detail row.
				other.setAttribute("line", String.valueOf(meisaiLine));
				// 備考上
				addValueElement(other, "TEIRITU_19_BIKOU_UP");
				// 備考下
				addValueElement(other, "TEIRITU_19_BIKOU_DW");

				// After the loops end, the block goes under DATA, after any 16(1) block.
				HJK160219.appendChild(other);
			}
		}
		// DATAタグの子に追加
		data.appendChild(HJK160219);
	}
}
