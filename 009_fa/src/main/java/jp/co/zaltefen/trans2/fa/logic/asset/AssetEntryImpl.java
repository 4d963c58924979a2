/*
 * Registers a new fixed asset. It fills in a missing asset number and sub number according to the
 * company's control settings, stamps audit fields, and saves the base record by trying an update
 * first and inserting when no row changed. It then writes one trade row for every trade in every
 * book. The fiscal year comes from the first trade of the first book. The trade number is reused
 * from the current trade or newly drawn for that company and year. When IFRS is in use, each
 * key-currency trade is also cloned into a functional-currency trade whose amounts are converted
 * at one rate. The same Fa passed in is returned, now carrying the assigned numbers.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.asset.number.AssetNoManager;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 固定資産登録
 */
public class AssetEntryImpl extends TModel implements AssetEntry {

	/**
	 * 固定資産登録
	 * 
	 * @param fa FA
	 * @return 固定資産情報
	 * @throws Exception
	 */
	@Override
	public Fa entryNewFa(Fa fa) throws Exception {

		// Control settings for the asset's company decide numbering. Two different flags are
		// checked below: isTrueAssetNoAuto for the asset number and isAssetNoAuto for the sub
		// number.
		FaControll faControll = getFaControll(fa.getBase().getKAI_CODE());

		// 入力設定が自動採番なら自動採番する
		if (faControll.isTrueAssetNoAuto() && fa.getBase().getASSET_KBN() == 1
			&& Util.isNullOrEmpty(fa.getBase().getASSET_NO())) {
			// An asset number is drawn only when the stricter auto flag is on, ASSET_KBN is 1 and
			// no number was entered. A number typed in by the user is kept.
			String assetNo = getNewAssetNo(fa);
			fa.getBase().setASSET_NO(assetNo);
		}
		if (faControll.isAssetNoAuto() && Util.isNullOrEmpty(fa.getBase().getASSET_SUB_NO())) {
			// This step must run after the asset number step, because getNewAssetSubNo passes
			// ASSET_NO to the number manager.
			String assetSubNo = getNewAssetSubNo(fa);
			fa.getBase().setASSET_SUB_NO(assetSubNo);
		}

		// Both input and update dates get the current date, from two separate calls.
		fa.getBase().setINP_DATE(Util.getCurrentDate());
		fa.getBase().setUPD_DATE(Util.getCurrentDate());
		fa.getBase().setUSR_ID(getUserCode());
		fa.getBase().setPRG_ID(getProgramCode());
		
		FaBaseDtlDao baseDao = getComponent(FaBaseDtlDao.class);
		// Trying the update first lets the same call serve an existing base row. Zero updated rows
		// means there is no row yet, so it is inserted.
		int updateCount = baseDao.updateData(fa.getBase());
		if (updateCount == 0) {
			baseDao.insertData(fa.getBase());
		}

		// 伝票日付を元に年度を取得する
		int nendo = BizUtil.getFiscalYear(fa.getFaBookList().get(0).getTradeList().get(0).getTRANSACT_DATE(), fa
			.getBase().getKAI_CODE());

		// 取引番号取得
		TradeManager tradeManager = getComponent(TradeManager.class);
		// The year above needs at least one book holding at least one trade, or get(0) throws. An
		// existing trade number on the current trade is kept; otherwise a new one is drawn for the
		// company and year.
		String tradeNo = fa.getCurrentTradeFromAll().getTRADE_NO();
		if (Util.isNullOrEmpty(tradeNo)) {
			tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE(), nendo);
		}

		// 取引登録
		FaCloseManager cm = getComponent(FaCloseManager.class);

		// The rate is computed once and reused for every trade of every book, whatever each
		// trade's date is.
		BigDecimal rate;
		RateManager rateMan = getComponent(RateManager.class);
		String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
		// When the key currency equals the functional currency, the rate is 1. Otherwise it is the
		// functional rate of the key currency on the acquisition date.
		if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
			// 機能通貨用のレート
			rate = BigDecimal.ONE;
		} else {
			Date date = fa.getBase().getSYUTOKU_DATE();
			rate = rateMan.getFunctionalRate(curCode, date);
		}

		// Every trade in every book gets the same company, trade number, asset number, sub number
		// and year. The book number comes from its own book.
		for (FaBook book : fa.getFaBookList()) {
			for (FaTradeDtl trade : book.getTradeList()) {
				trade.setKAI_CODE(fa.getBase().getKAI_CODE());
				trade.setTRADE_NO(tradeNo);
				trade.setCurType(CurrencyType.KEY);
				trade.setBOOK_NO(book.getBookNo());
				trade.setASSET_NO(fa.getBase().getASSET_NO());
				trade.setASSET_SUB_NO(fa.getBase().getASSET_SUB_NO());
				trade.setNENDO(nendo);
				// 登録時の月度
				trade.setTUKIDO_T(getCompany().getFiscalPeriod().getFiscalMonth(trade.getTRANSACT_DATE()));
				// 過年度の場合
				if (nendo < cm.getCurrentNendo(fa.getBase().getKAI_CODE())) {
					// For a past year, the base month is the trade's own fiscal month, so TUKIDO_S
					// equals TUKIDO_T. For the current year it is the company's current closing
					// month from the close manager.
					trade.setTUKIDO_S(getCompany().getFiscalPeriod().getFiscalMonth(trade.getTRANSACT_DATE()));
				} else {// 当年度の場合
					trade.setTUKIDO_S(cm.getCurrentTukido(fa.getBase().getKAI_CODE()));
				}
				trade.setDEL_KBN(0);
				trade.setINP_DATE(Util.getCurrentDate());
				trade.setPRG_ID(getProgramCode());
				trade.setUSR_ID(getUserCode());

				// The key-currency row is added before cloning, so the clone inherits every field
				// set above.
				tradeManager.addTrade(trade);

				// 計算通貨建て対応
				if (getCompany().getAccountConfig().isUseIfrs()) {
					// 機能通貨用の取引
					FaTradeDtl funcTrade = trade.clone();
					// The clone keeps all copied fields except the amounts overwritten below,
					// which become functional-currency values.
					funcTrade.setCurType(CurrencyType.FUNCTIONAL);

					TCalculator calculator = TCalculatorFactory.getCalculator();
					TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
					// The calculator receives the opposite of the company's configured convert
					// type. If the company setting is MULTIPLICATION, DIVIDE is passed, and the
					// reverse.
					exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType()
						== ConvertType.MULTIPLICATION ? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
					exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
					// Results are rounded to the functional currency's decimal places, using the
					// company's fraction setting.
					exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
					exchangeParam.setRate(rate);

					// The same parameter object is reused for every amount; only the foreign
					// amount changes between calls.
					exchangeParam.setForeignAmount(trade.getSYUTOKU_ZEI_KIN());
					funcTrade.setSYUTOKU_ZEI_KIN(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_SYUTOKU_COST());
					funcTrade.setINC_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_BOKA_COST());
					funcTrade.setINC_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_BEGIN_BOKA_COST());
					funcTrade.setINC_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_ASSYUKU_SYUTOKU_RESV());
					funcTrade.setINC_ASSYUKU_SYUTOKU_RESV(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_ASSYUKU_BOKA_RESV());
					funcTrade.setINC_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_BEGIN_ASSYUKU_BOKA_RESV());
					funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_BEGIN_JOKYO_BOKA_COST());
					funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_JOKYO_BOKA_COST());
					funcTrade.setINC_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_JOKYO_SYUTOKU_COST());
					funcTrade.setINC_JOKYO_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_JOKYO_ZAN());
					funcTrade.setINC_JOKYO_ZAN(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_JOKYO_PRINCIPAL());
					funcTrade.setINC_JOKYO_PRINCIPAL(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getESTIMATED_JOKYO());
					funcTrade.setESTIMATED_JOKYO(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getREV_COST());
					funcTrade.setREV_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getCHANGE_BEGIN_BOKA_COST());
					funcTrade.setCHANGE_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getVALUE_AMOUNT());
					funcTrade.setVALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getSALVAGE_AMOUNT());
					funcTrade.setSALVAGE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_GENSON_COST());
					funcTrade.setINC_GENSON_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getSINKOKU_VALUE_AMOUNT());
					funcTrade.setSINKOKU_VALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
					// Each functional row is added right after its key-currency row.
					tradeManager.addTrade(funcTrade);
				}
			}
		}

		// The object returned is the argument itself, changed in place.
		return fa;
	}

	protected FaControll getFaControll(String kaiCode) {

		// Control info is looked up per company code on each call.
		FaControllInfoManager logic = getComponent(FaControllInfoManager.class);
		return logic.getFaControllInfo(kaiCode);
	}

	/**
	 * 資産番号採番処理
	 * 
	 * @param fa 資産
	 * @return 新・資産番号
	 */
	protected String getNewAssetNo(Fa fa) {
		AssetNoManager logic = getComponent(AssetNoManager.class);
		// A new asset number is drawn for the company alone.
		return logic.getNewAssetNo(fa.getBase().getKAI_CODE());
	}

	/**
	 * 資産枝番号採番処理
	 * 
	 * @param fa 資産
	 * @return 新・資産枝番号
	 */
	protected String getNewAssetSubNo(Fa fa) {
		AssetNoManager logic = getComponent(AssetNoManager.class);
		// The sub number is drawn within the given asset number, so ASSET_NO must already be set
		// on the base.
		return logic.getNewAssetNo(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO());
	}

}
