/*
 * Builds an accounting slip from fuel balance rows. createSlip stores a new Slip in the slip field
 * and copies the header from a history slip into it. It then turns each qualifying fuel row into a
 * line with net and tax amounts, currency, management codes, customer, cost and quantity. The
 * history slip's own lines are appended, and the slip is synchronised. setupHeader and
 * setupDetails write to the slip field, so they only work after createSlip has set it. The fuel
 * control settings for the company decide whether cost and quantity go into the remark, into free
 * fields, or both.
 */
package jp.co.zaltefen.trans2.bm.model.oilpaymentslip;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BmSwkType;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 燃油未払伝票ビルダー
 */
public class OilPaymentSlipFactory extends TModel {

	/**
	 * Slip under construction. It is replaced on every createSlip call and filled by setupHeader
	 * and setupDetails.
	 */
	protected Slip slip = null;

	/**
	 * 伝票の生成
	 * 
	 * @param detail 残高明細
	 * @param bmSlip 燃油案分移行の伝票明細
	 * @return Slip 伝票
	 * @throws TException
	 */
	public Slip createSlip(List<BM_BUNKER_DTL> detail, Slip bmSlip) throws TException {

		// A new slip per call keeps lines from an earlier call out of this result.
		slip = new Slip();
		slip.setCompany(this.getCompany());

		setupHeader(bmSlip);

		setupDetails(detail, bmSlip);

		return slip;
	}

	/**
	 * ヘッダを設定します。
	 */
	protected void setupHeader(Slip bmSlip) {

		SWK_HDR hdr = bmSlip.getHeader();

		// No header is built here. The new slip takes the history slip's header object as is.
		slip.setHeader(hdr);

	}

	/**
	 * 明細摘要の取得
	 * 
	 * @param sdtl SWK_DTL
	 * @param dtl BM_BUNKER_DTL
	 * @param bmSlip 伝票明細
	 * @param bmctl BMFuelControl
	 */
	protected void getRowRemark(SWK_DTL sdtl, BM_BUNKER_DTL dtl, Slip bmSlip, BMFuelControl bmctl) {

		// Number of decimals used for the cost in the remark. Only rows in the company's USD
		// currency use that currency's decimal point; all other rows format the cost with 0
		// decimals.
		int digit = 0;
		if (this.getCompany().getUSD().getCode().equals(dtl.getCurCode())) {
			digit = this.getCompany().getUSD().getDecimalPoint();
		}

		String tek = null;
		String message = null;
		if (BunkerDataType.Payment.value == dtl.getDataKbn()) {
			// Payment rows use the slip date's year, a localised month word and the oil type
			// names, and take the delivery date as the line date.
			tek = DateUtil.getYear(dtl.getDenDate()) + getWord("CBM0095") + DateUtil.getMonthShortWord(getUser().getLanguage(), DateUtil.getMonth(dtl.getDenDate())) + dtl.getOilTypeNames() + getWord("CBM0097");
			sdtl.setHAS_DATE(dtl.getNouhinDate());
		} else {
			// Other rows describe a three-month span that ends in the denYM month. For example,
			// 202402 gives toMonth 2 and fromYear 2024. fromMonth becomes 0, so it wraps to 12 and
			// fromYear becomes 2023. These rows take the history slip's date as the line date.
			int toMonth = dtl.getDenYM() % 100;
			int fromYear = (dtl.getDenYM() - toMonth) / 100;
			int fromMonth = toMonth - 2;
			if (fromMonth <= 0) {
				fromMonth += 12;
				fromYear -= 1;
			}
			// Only the starting year is printed. The end month has no year of its own.
			tek = fromYear + getWord("CBM0095") + fromMonth + getWord("C01333") + toMonth + getWord("CBM0098") + dtl.getOilTypeNames() + getWord("CBM0099");
			sdtl.setHAS_DATE(bmSlip.getSlipDate());
		}

		// 摘要の変更プロパティファイルを確認
		if (bmctl.getCostType() == BmSwkType.Remarks.value) {
			if (bmctl.getSuryoType() == BmSwkType.Remarks.value) {
				if (BunkerDataType.Payment.value == dtl.getDataKbn()) {
					message = getWord("CBM0118") + ":{0} " + getWord("CBM0110") + ":{1} / {2}";
				} else {
					message = getWord("CBM0009") + ":{0} / {1}";
				}

				String typeTek = null;
				if (BunkerDataType.Payment.value == dtl.getDataKbn()) {
					try {
						// The property sets the order for payment rows: "cost" puts cost first,
						// and any other value puts quantity first. If any exception occurs while
						// reading or comparing, it is swallowed and the template chosen above
						// stays.
						typeTek = ClientConfig.getProperty("trans.BM0010.remark.outline");
						if (typeTek.equals("suryo")) {
							message = getWord("CBM0118") + ":{0} " + getWord("CBM0110") + ":{1} / {2}";
						} else if (typeTek.equals("cost")) {
							message = getWord("CBM0110") + ":{1} " + getWord("CBM0118") + ":{0} / {2}";
						} else {
							message = getWord("CBM0118") + ":{0} " + getWord("CBM0110") + ":{1} / {2}";
						}
					} catch (Exception e) {
						// 引数が見つからないときは、読み飛ばし
					}

					// Here {0} is the quantity with 3 decimals, {1} is the cost with digit
					// decimals, and {2} is the base text.
					tek = getMessage(message, NumberFormatUtil.formatNumber(dtl.getSuryo(), 3), NumberFormatUtil.formatNumber(dtl.getCost(), digit), tek);
				} else {
					// The non-payment template has only {0} for cost and {1} for the base text. No
					// quantity is shown.
					tek = getMessage(message, NumberFormatUtil.formatNumber(dtl.getCost(), digit), tek);
				}
			} else if (BunkerDataType.Payment.value == dtl.getDataKbn()) {
				tek = getWord("CBM0110") + ":" + NumberFormatUtil.formatNumber(dtl.getCost(), digit) + " / " + tek;
			} else {
				tek = getWord("CBM0009") + ":" + NumberFormatUtil.formatNumber(dtl.getCost(), digit) + " / " + tek;
			}
		} else if (bmctl.getSuryoType() == BmSwkType.Remarks.value && BunkerDataType.Payment.value == dtl.getDataKbn()) {
			// A quantity-only prefix applies to payment rows alone. Other rows keep the plain
			// text.
			tek = getWord("CBM0118") + ":" + NumberFormatUtil.formatNumber(dtl.getSuryo(), 3) + " / " + tek;
		}

		tek = StringUtil.leftBX(tek, 80);

		sdtl.setSWK_GYO_TEK(tek);
	}

	/**
	 * 明細を設定します。
	 * 
	 * @param detail 残高明細
	 * @param bmSlip 伝票明細
	 * @throws TException
	 */
	protected void setupDetails(List<BM_BUNKER_DTL> detail, Slip bmSlip) throws TException {

		SWK_DTL sdtl = new SWK_DTL();
		// Caches one Item per company, account, sub-account and detail-account key, so ItemManager
		// is asked only once per combination within a call.
		Map<String, Item> itemList = new TreeMap<String, Item>();

		BMFuelControlManager bmManager = (BMFuelControlManager) getComponent(BMFuelControlManager.class);
		// Fuel control settings for the current company. Its cost and quantity types decide both
		// the remark layout and which free field receives each value.
		BMFuelControl bmctl = bmManager.get(getCompanyCode());

		for (BM_BUNKER_DTL dtl : detail) {

			BigDecimal kin = BigDecimal.ZERO;
			BigDecimal inKin = BigDecimal.ZERO;

			// 「データ区分＝調整（単価仕訳）」且つ「単価区分＝単価決定」且つ「税込外貨＝０」且つ「外貨＝０」
			// の明細は作成しない
			if (BunkerDataType.Adjustment.value == dtl.getDataKbn() && OilPriceType.DECIDED_PRICE.value == dtl.getCostKbn() && BigDecimal.ZERO.compareTo(dtl.getInKin()) == 0
				&& BigDecimal.ZERO.compareTo(dtl.getKin()) == 0) {
				// A fully adjusted row with a decided price and zero amounts yields no line.
				continue;
			}

			// 金額
			if (TaxCalcType.IN.value == dtl.getZeiKbn()) {
				// For tax-inclusive rows, tax is subtracted from both amount pairs. For example,
				// kin 1100 with zeiKin 100 stores 1000.
				kin = dtl.getKin().subtract(dtl.getZeiKin());
				inKin = dtl.getInKin().subtract(dtl.getInZeiKin());
			} else {
				kin = dtl.getKin();
				inKin = dtl.getInKin();
			}

			sdtl = new SWK_DTL();

			sdtl.setSWK_K_KAI_CODE(getCompanyCode());
			sdtl.setSWK_KMK_CODE(dtl.getBmKmkCode());
			sdtl.setSWK_HKM_CODE(dtl.getBmHkmCode());
			sdtl.setSWK_UKM_CODE(dtl.getBmUkmCode());
			sdtl.setSWK_DEP_CODE(dtl.getBmDepCode());

			sdtl.setSWK_ZEI_CODE(dtl.getZeiCode());

			// Every line starts on the debit side, and only a negative amount moves it to credit.
			sdtl.setDC(Dc.DEBIT);

			// 金額がマイナスの場合は貸借区分見て、金額をプラスに変更
			if (dtl.getKin().compareTo(BigDecimal.ZERO) == -1) {
				// The sign is tested on the gross kin, not the net value. A row of -1100 with tax
				// -100 becomes a credit of 1000 with tax 100, so all four amounts are stored as
				// positive values.
				sdtl.reverseDC();
				sdtl.setSWK_KIN(DecimalUtil.avoidNull(kin.abs()));
				sdtl.setSWK_IN_KIN(DecimalUtil.avoidNull(inKin.abs()));
				sdtl.setSWK_ZEI_KIN(DecimalUtil.avoidNull(dtl.getZeiKin().abs()));
				sdtl.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(dtl.getInZeiKin().abs()));
			} else {
				sdtl.setSWK_KIN(kin);
				sdtl.setSWK_IN_KIN(inKin);
				sdtl.setSWK_ZEI_KIN(DecimalUtil.avoidNull(dtl.getZeiKin()));
				sdtl.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(dtl.getInZeiKin()));
			}
			sdtl.setSWK_ZEI_KBN(dtl.getZeiKbn());
			sdtl.setSWK_ZEI_RATE(dtl.getZeiRate());

			// Runs after the tax fields are set. It also sets the line's HAS_DATE.
			getRowRemark(sdtl, dtl, bmSlip, bmctl);

			sdtl.setSWK_CUR_CODE(dtl.getCurCode());
			sdtl.setSWK_CUR_RATE(DecimalUtil.avoidNull(dtl.getCurRate()));

			// itemList内にkeyがある場合は取得
			String key = getCompanyCode() + "<>" + sdtl.getSWK_KMK_CODE() + "<>" + sdtl.getSWK_HKM_CODE() + "<>" + sdtl.getSWK_UKM_CODE();

			Item item = new Item();
			if (itemList.containsKey(key)) {
				item = itemList.get(key);
			} else {
				ItemManager itemManager = (ItemManager) getComponent(ItemManager.class);
				item = itemManager.getItem(getCompanyCode(), sdtl.getSWK_KMK_CODE(), sdtl.getSWK_HKM_CODE(), sdtl.getSWK_UKM_CODE());
				// The flags tested below come from the item returned by getPreferedItem, and that
				// is the value cached.
				item = item.getPreferedItem();
				itemList.put(key, item);
			}

			// 管理1
			if (item.isUseManagement1()) {
				if (ManagementDivision.Management1.value == dtl.getVesselLinkKbn()) {
					sdtl.setSWK_KNR_CODE_1(dtl.getVesselCode());
				}

				if (ManagementDivision.Management1.value == dtl.getPortLinkKbn()) {
					sdtl.setSWK_KNR_CODE_1(dtl.getPortCode());
				}
			}
			// 管理2
			if (item.isUseManagement2()) {
				if (ManagementDivision.Management2.value == dtl.getVesselLinkKbn()) {
					sdtl.setSWK_KNR_CODE_2(dtl.getVesselCode());
				}

				if (ManagementDivision.Management2.value == dtl.getPortLinkKbn()) {
					sdtl.setSWK_KNR_CODE_2(dtl.getPortCode());
				}
			}
			// 管理3
			if (item.isUseManagement3()) {
				if (ManagementDivision.Management3.value == dtl.getVesselLinkKbn()) {
					sdtl.setSWK_KNR_CODE_3(dtl.getVesselCode());
				}

				if (ManagementDivision.Management3.value == dtl.getPortLinkKbn()) {
					sdtl.setSWK_KNR_CODE_3(dtl.getPortCode());
				}
			}
			// 管理4
			if (item.isUseManagement4()) {
				if (ManagementDivision.Management4.value == dtl.getVesselLinkKbn()) {
					sdtl.setSWK_KNR_CODE_4(dtl.getVesselCode());
				}

				if (ManagementDivision.Management4.value == dtl.getPortLinkKbn()) {
					sdtl.setSWK_KNR_CODE_4(dtl.getPortCode());
				}
			}
			// 管理5
			if (item.isUseManagement5()) {
				if (ManagementDivision.Management5.value == dtl.getVesselLinkKbn()) {
					sdtl.setSWK_KNR_CODE_5(dtl.getVesselCode());
				}

				if (ManagementDivision.Management5.value == dtl.getPortLinkKbn()) {
					sdtl.setSWK_KNR_CODE_5(dtl.getPortCode());
				}
			}
			// 管理6
			if (item.isUseManagement6()) {
				if (ManagementDivision.Management6.value == dtl.getVesselLinkKbn()) {
					sdtl.setSWK_KNR_CODE_6(dtl.getVesselCode());
				}

				if (ManagementDivision.Management6.value == dtl.getPortLinkKbn()) {
					sdtl.setSWK_KNR_CODE_6(dtl.getPortCode());
				}
			}

			// 顧客 燃油取引先コードが未設定時は送り先コードを設定
			if (item.isUseCustomer()) {
				// The customer is the tate code. When that is null or empty, the siha code is used
				// instead.
				if (Util.isNullOrEmpty(dtl.getTateCode())) {
					sdtl.setSWK_TRI_CODE(dtl.getSihaCode());
				} else {
					sdtl.setSWK_TRI_CODE(dtl.getTateCode());
				}
			}

			// 単価設定
			switch (bmctl.getCostType()) {
				// Cost types 2, 3 and 4 map to free fields 1, 2 and 3, but only if the item uses
				// that field. Any other type sets nothing.
				case 2:
					if (item.isUseNonAccount1()) {
						sdtl.setSWK_HM_1(dtl.getCost().toString());
					}
					break;
				case 3:
					if (item.isUseNonAccount2()) {
						sdtl.setSWK_HM_2(dtl.getCost().toString());
					}
					break;
				case 4:
					if (item.isUseNonAccount3()) {
						sdtl.setSWK_HM_3(dtl.getCost().toString());
					}
					break;
			}

			// 数量設定
			switch (bmctl.getSuryoType()) {
				// Quantity is written after cost. If both types name the same free field, the
				// quantity value is the one kept.
				case 2:
					if (item.isUseNonAccount1()) {
						sdtl.setSWK_HM_1(dtl.getSuryo().toString());
					}
					break;
				case 3:
					if (item.isUseNonAccount2()) {
						sdtl.setSWK_HM_2(dtl.getSuryo().toString());
					}
					break;
				case 4:
					if (item.isUseNonAccount3()) {
						sdtl.setSWK_HM_3(dtl.getSuryo().toString());
					}
					break;
			}

			slip.addDetail(sdtl.clone());
		}

		// 配賦した履歴明細を追加
		slip.addDetails(bmSlip.getDetails());

		// Runs once, after both the generated lines and the history slip's lines are in the slip.
		slip.synchDetails();
	}
}
