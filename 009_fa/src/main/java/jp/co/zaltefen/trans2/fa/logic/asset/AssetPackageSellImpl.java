/*
 * Records a bulk sale of a group of assets as trade rows. One trade number, taken for the company
 * code of the main asset, is shared by every row. For each asset and each of its books, the
 * current key-currency trade is completed in place from the trade before it. It is then registered
 * with the TradeManager, and under IFRS a converted functional-currency copy is registered after
 * it. Cancelling hands only the first asset of the list to the TradeManager.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 資産一括売却ロジック
 */
public class AssetPackageSellImpl extends TModel implements AssetPackageSell {

	/**
	 * Precondition: each book must already hold a current trade and a trade before it, because
	 * their fields are read without null checks.
	 */
	@Override
	public void packageSellFa(List<Fa> faList) throws TException {
		TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);

		// The list must contain an asset whose ASSET_KBN is 1. If none does, getMainAsset returns
		// null and this line throws a NullPointerException before any trade is built.
		String tradeNo = tradeManager.getTradeNo(getMainAsset(faList).getBase().getKAI_CODE());

		FaCloseManager cm = (FaCloseManager) getComponent(FaCloseManager.class);

		// Exchange rates are worked out per asset, because the acquisition date and sale date
		// differ from asset to asset.
		for (Fa fa : faList) {

			// レートマネジャを取得
			RateManager rateMan = (RateManager) getComponent(RateManager.class);

			// 機能通貨換算用の変数
			BigDecimal rate, sellRate;

			// 基軸通貨を取得
			String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
			// When the key and functional currencies match, both rates are 1, so the IFRS copy
			// below repeats the key amounts. Otherwise the sale rate uses the transaction date of
			// book 1's current trade for every book of the asset.
			if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
				rate = BigDecimal.ONE;
				sellRate = BigDecimal.ONE;
			} else {
				// 取得日
				Date date = fa.getBase().getSYUTOKU_DATE();
				// 取得時の換算レートを取得
				rate = rateMan.getFunctionalRate(curCode, date);

				// 売却日
				Date sellDate = fa.getFaBookByBookNo(1).getCurrentTrade().getTRANSACT_DATE();
				// 売却時の換算レートを取得
				sellRate = rateMan.getFunctionalRate(curCode, sellDate);
			}

			// 帳簿分ループ
			for (FaBook book : fa.getFaBookList()) {

				// The current key-currency trade is changed in place and then registered. Fields
				// not set below keep the values already entered on it, such as the sale proceeds
				// and the tax amount.
				FaTradeDtl trade = book.getCurrentTrade(CurrencyType.KEY);

				// 現在の年度を取得
				int nendo = cm.getCurrentNendo(fa.getBase().getKAI_CODE());
				// 取引日の月度を取得
				int tukido_ｔ = getCompany().getFiscalPeriod().getFiscalMonth(trade.getTRANSACT_DATE());
				// 現在の月度を取得
				int tukido_s = cm.getCurrentTukido(fa.getBase().getKAI_CODE());

				// 直前のトレード
				FaTradeDtl preTrade = book.getTradeBefore(trade);

				// トレード設定
				trade.setKAI_CODE(fa.getBase().getKAI_CODE());
				// Every row of every asset in this call gets the same trade number. This single
				// number ties the whole bulk sale together.
				trade.setTRADE_NO(tradeNo);
				trade.setCurType(CurrencyType.KEY);

				// These three values, with TRADE_NO and the currency type, identify the row.
				trade.setBOOK_NO(book.getBookNo()); // 当該資産の帳簿番号 PK NN
				trade.setASSET_NO(fa.getBase().getASSET_NO()); // 当該資産の資産番号PK NN
				trade.setASSET_SUB_NO(fa.getBase().getASSET_SUB_NO()); // 当該資産の資産枝番PK NN

				// 部門コード
				trade.setDEP_CODE(preTrade.getDEP_CODE());
				// 資産種類
				trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
				// 耐用
				trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());
				// 数量
				if (trade.getQUANTITY() != null) {
					// The quantity is negated so the sale reduces the holding, for example 3
					// becomes -3. A null quantity stays null.
					trade.setQUANTITY(trade.getQUANTITY().multiply(new BigDecimal("-1")));
				}
				// 取得先業者コード
				trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
				// 所在地コード
				trade.setCITY_CODE(preTrade.getCITY_CODE());

				// 現在の年度
				trade.setNENDO(nendo);
				// トレード月度
				trade.setTUKIDO_T(tukido_ｔ);
				// 現在の月度
				trade.setTUKIDO_S(tukido_s);
				// 一括売却
				trade.setTRANSACT_KBN(17);
				// 削除区分
				trade.setDEL_KBN(0);

				// 期首場合簿価を設定
				trade.setINC_BEGIN_BOKA_COST(book.getBeginBokaCostPartOfCurrentCost(CurrencyType.KEY).multiply(
					new BigDecimal("-1")));
				// 期首圧縮場合簿価を設定
				trade.setINC_BEGIN_ASSYUKU_BOKA_RESV(book.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.KEY)
					.multiply(new BigDecimal("-1")));
				// 期首除却場合簿価を設定
				trade.setINC_BEGIN_JOKYO_BOKA_COST(book.getBeginJokyoBokaCostPartOfCurrentCost(CurrencyType.KEY)
					.multiply(new BigDecimal("-1")));

				// 更正時に設定した項目
				// 取引先補正償却
				if (preTrade.getREV_COST() != null) {
					// REV_COST is reset to 0 only when the previous trade had a value. Otherwise
					// the field is left as it was.
					trade.setREV_COST(BigDecimal.ZERO);
				}
				// 償却率
				trade.setDEPR_RATE(preTrade.getDEPR_RATE());
				// 減損使用区分 0:未使用 1:使用
				if (book.getGENSON_USE_KBN() == 1) {
					// 減損償却
					if (preTrade.getVALUE_AMOUNT() != null) {
						trade.setVALUE_AMOUNT(BigDecimal.ZERO);
					}

					// 累計減損損失額
					BigDecimal ltdGensonAmount = book.getLtdGensonAmount(trade.getTUKIDO_T());
					// The accumulated impairment loss is copied only when it is non-null and
					// non-zero. When it is zero, DEC_GENSON_COST keeps its current value.
					if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
						trade.setDEC_GENSON_COST(ltdGensonAmount);
					}

					// 処分見込価額
					if (preTrade.getSALVAGE_AMOUNT() != null) {
						trade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
					}
				}
				// 減価償却中断累計
				if (preTrade.getSINKOKU_VALUE_AMOUNT() != null) {
					trade.setSINKOKU_VALUE_AMOUNT(BigDecimal.ZERO);
				}
				// 変更後耐用
				trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());
				// 簿価修正
				if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
					trade.setCHANGE_BEGIN_BOKA_COST(BigDecimal.ZERO);
				}

				// トレード処理関連
				trade.setINP_DATE(Util.getCurrentDate());
				// Each row is stamped with the current program and user for auditing.
				trade.setPRG_ID(getProgramCode());
				trade.setUSR_ID(getUserCode());

				// サブトレード処理
				for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {
					// The previous trade's sub-details are re-stamped with the new trade number
					// and treated as new input: UPD_DATE is cleared and INP_DATE is set to now.
					// They are then attached to this trade.
					subTrade.setTRADE_NO(tradeNo);
					subTrade.setINP_DATE(Util.getCurrentDate());
					subTrade.setUPD_DATE(null);
					subTrade.setPRG_ID(getProgramCode());
					subTrade.setUSR_ID(getUserCode());
				}
				trade.setTradeSubDtlList(preTrade.getTradeSubDtlList());

				// --------------------------------------------------------
				// 基軸処理
				// --------------------------------------------------------

				tradeManager.addTrade(trade);

				// IFRS使用時は機能通貨の分をもう1行作成
				if (getCompany().getAccountConfig().isUseIfrs()) {
					// The key trade is registered before this copy is made, so the functional copy
					// starts from the finished key values. Only the fields set below are then
					// replaced.
					FaTradeDtl funcTrade = trade.clone();
					funcTrade.setCurType(CurrencyType.FUNCTIONAL);

					// 換算クラスに値をセット
					TCalculator calculator = TCalculatorFactory.getCalculator();
					TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
					// The conversion direction is the opposite of the company setting. A setting
					// of MULTIPLICATION gives DIVIDE here, and any other setting gives
					// MULTIPLICATION. Rounding and decimal digits follow the functional currency.
					exchangeParam
						.setConvertType((getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION) ? ConvertType.DIVIDE
							: ConvertType.MULTIPLICATION);
					exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
					exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
					// The acquisition-date rate applies to every converted amount up to
					// ESTIMATED_JOKYO through CHANGE_BEGIN_BOKA_COST. Balance fields above it are
					// read straight from the book in the functional currency rather than
					// converted.
					exchangeParam.setRate(rate);

					// --------------------------------------------------------
					// 機能通貨処理
					// --------------------------------------------------------

					// 償却累計額
					funcTrade.setDEC_BOKA_COST(book.getBokaAt(CurrencyType.FUNCTIONAL, tukido_ｔ));
					// 現在の取得価額
					funcTrade.setDEC_SYUTOKU_COST(book.getCurrentCost(CurrencyType.FUNCTIONAL));
					// 期首場合簿価を設定
					funcTrade.setINC_BEGIN_BOKA_COST(book.getBeginBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL)
						.multiply(new BigDecimal("-1")));
					// 簿価圧縮累計額
					funcTrade.setDEC_ASSYUKU_BOKA_RESV(book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL, tukido_ｔ));
					// 差引現在取得価額
					funcTrade.setDEC_ASSYUKU_SYUTOKU_RESV(book.getCurrentAssyukuCost(CurrencyType.FUNCTIONAL));
					// 期首圧縮場合簿価を設定
					funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(book.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL)
						.multiply(new BigDecimal("-1")));
					// 除却簿価累計額
					funcTrade.setDEC_JOKYO_BOKA_COST(book.getJokyoBokaAt(CurrencyType.FUNCTIONAL, tukido_ｔ));
					// 除却取得累計額
					funcTrade.setDEC_JOKYO_SYUTOKU_COST(book.getCurrentJokyoCost(CurrencyType.FUNCTIONAL));
					// 除却元本累計額
					funcTrade.setDEC_JOKYO_PRINCIPAL(book.getCurrentJokyoPrincipal(CurrencyType.FUNCTIONAL));
					// 除却残額累計操作
					funcTrade.setDEC_JOKYO_ZAN(book.getJokyoZanAt(CurrencyType.FUNCTIONAL, tukido_ｔ));
					// 期首除却場合簿価を設定
					funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(book.getBeginJokyoBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL)
						.multiply(new BigDecimal("-1")));

					// 除却見込価額
					exchangeParam.setForeignAmount(trade.getESTIMATED_JOKYO());
					// The same exchangeParam object is reused for each field. Only its foreign
					// amount changes between calls, so each result depends on the rate last set.
					funcTrade.setESTIMATED_JOKYO(calculator.exchangeKeyAmount(exchangeParam));
					// 取引先補正償却
					exchangeParam.setForeignAmount(trade.getREV_COST());
					funcTrade.setREV_COST(calculator.exchangeKeyAmount(exchangeParam));
					// 減損償却額
					exchangeParam.setForeignAmount(trade.getVALUE_AMOUNT());
					funcTrade.setVALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
					// 累計減損損失額
					exchangeParam.setForeignAmount(trade.getDEC_GENSON_COST());
					funcTrade.setDEC_GENSON_COST(calculator.exchangeKeyAmount(exchangeParam));
					// 処分見込価額
					exchangeParam.setForeignAmount(trade.getSALVAGE_AMOUNT());
					funcTrade.setSALVAGE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
					// 減価償却中断累計
					exchangeParam.setForeignAmount(trade.getSINKOKU_VALUE_AMOUNT());
					funcTrade.setSINKOKU_VALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
					// 簿価修正
					exchangeParam.setForeignAmount(trade.getCHANGE_BEGIN_BOKA_COST());
					funcTrade.setCHANGE_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));

					// 売却時の換算レートを設定
					exchangeParam.setRate(sellRate);

					// 譲渡(売却)金
					exchangeParam.setForeignAmount(trade.getJYOBAIKYAKU_KIN());
					// The rate has been switched to the sale-date rate here. Only the sale
					// proceeds and their consumption tax are converted at the rate on the sale
					// date.
					funcTrade.setJYOBAIKYAKU_KIN(calculator.exchangeKeyAmount(exchangeParam));
					// 消費税金額
					exchangeParam.setForeignAmount(trade.getBAIKYAKU_ZEI_KIN());
					funcTrade.setBAIKYAKU_ZEI_KIN(calculator.exchangeKeyAmount(exchangeParam));

					// Under IFRS each book therefore produces two rows, key and then functional,
					// with the same trade number.
					tradeManager.addTrade(funcTrade);
				}
			}
		}
	}

	/**
	 * Only the first asset is passed to cancelTrade. An empty list makes faList.get(0) throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public void cancelPackageSellFa(List<Fa> faList) throws TException {

		TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);

		Fa fa = faList.get(0);

		// トレード削除
		tradeManager.cancelTrade(fa);
	}

	/**
	 * メイン資産を返す
	 * 
	 * @param faList
	 * @return メイン資産
	 */
	public Fa getMainAsset(List<Fa> faList) {
		// Returns the first asset in list order whose ASSET_KBN is 1. It returns null for an empty
		// list or when no asset matches.
		for (Fa bean : faList) {
			if (bean.getBase().getASSET_KBN() == 1) {
				return bean;
			}
		}
		return null;
	}
}
