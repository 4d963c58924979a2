/*
 * Records an impairment trade for each asset in the list, all under one trade number drawn for the
 * first asset's company. For each asset, the current trade is filled in as trade kind 6. It copies
 * codes, life, method and other settings from the trade before it in the same book, takes the year
 * and base month from the close manager, and sets the rate from getAfterImpairmentDeprRate. When
 * IFRS is in use, a functional-currency clone is also added with five converted amounts and three
 * values taken from the previous functional trade. Cancelling hands only the first asset to the
 * trade manager, and the rate lookup uses a factory fetched by component name.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 固定資産減損処理
 */
public class AssetImpairmentImpl extends TModel implements AssetImpairment {

	/**
	 * 減損処理
	 * 
	 * @param faList 固定資産(単一の場合は減損処理(再変換))
	 * @throws Exception
	 */
	@Override
	public void impaireFa(List<Fa> faList) throws Exception {

		TradeManager tradeManager = getComponent(TradeManager.class);
		// The list must not be empty. The trade number is drawn once, from the first asset's
		// company, and shared by every asset in the list.
		String kaiCode = faList.get(0).getBase().getKAI_CODE();
		String tradeNo = tradeManager.getTradeNo(kaiCode);

		// 取引登録
		FaCloseManager cm = getComponent(FaCloseManager.class);

		for (Fa oneFa : faList) {

			// Unlike registration, the rate is fetched per asset, at that asset's acquisition
			// date. It is 1 when the key and functional currencies match.
			BigDecimal rate;
			RateManager rateMan = getComponent(RateManager.class);
			String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
			if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
				// 機能通貨用のレート
				rate = BigDecimal.ONE;
			} else {
				Date date = oneFa.getBase().getSYUTOKU_DATE();
				rate = rateMan.getFunctionalRate(curCode, date);
			}

			// The current trade is the impairment row being entered. Its book is found by BOOK_NO,
			// and the trade before it in that book supplies the values carried forward.
			FaTradeDtl trade = oneFa.getCurrentTradeFromAll();
			FaBook book = oneFa.getFaBookByBookNo(trade.getBOOK_NO());
			FaTradeDtl preTrade = book.getTradeBefore(trade);

			trade.setKAI_CODE(oneFa.getBase().getKAI_CODE());
			trade.setTRADE_NO(tradeNo);
			trade.setCurType(CurrencyType.KEY);
			trade.setBOOK_NO(book.getBookNo()); // 帳簿
			trade.setASSET_NO(oneFa.getBase().getASSET_NO());
			trade.setASSET_SUB_NO(oneFa.getBase().getASSET_SUB_NO());
			// These department, kind, life, supplier and city values come from the previous trade,
			// not from input.
			trade.setDEP_CODE(preTrade.getDEP_CODE());
			trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
			trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());
			// Quantity is forced to zero on the impairment row.
			trade.setQUANTITY(BigDecimal.ZERO);
			trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
			trade.setCITY_CODE(preTrade.getCITY_CODE());

			// 年度
			trade.setNENDO(cm.getCurrentNendo(oneFa.getBase().getKAI_CODE()));
			// 登録時の月度
			trade.setTUKIDO_T(getCompany().getFiscalPeriod().getFiscalMonth(trade.getTRANSACT_DATE()));
			// 基準月度
			trade.setTUKIDO_S(cm.getCurrentTukido(oneFa.getBase().getKAI_CODE()));
			// 償却計算方法
			trade.setDEPR_METHOD(preTrade.getDEPR_METHOD());
			// 取引区分（減損を設定）
			trade.setTRANSACT_KBN(6);
			// 削除区分
			trade.setDEL_KBN(0);
			// 見積変更費用
			trade.setREV_COST(preTrade.getREV_COST());
			// 償却率(減損後の法定であるため)
			trade.setDEPR_RATE(getAfterImpairmentDeprRate(oneFa));
			// 減損
			trade.setDEC_BOKA_COST(trade.getINC_GENSON_COST());
			// 申告用価額
			trade.setSINKOKU_VALUE_AMOUNT(preTrade.getSINKOKU_VALUE_AMOUNT());
			// 見積変更耐用年数
			trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());
			// 見積変更期首簿価
			trade.setCHANGE_BEGIN_BOKA_COST(preTrade.getCHANGE_BEGIN_BOKA_COST());
			// 登録日
			trade.setINP_DATE(Util.getCurrentDate());
			// プログラムID
			trade.setPRG_ID(getProgramCode());
			// ユーザID
			trade.setUSR_ID(getUserCode());
			// 圧縮方法
			trade.setASSYUKU_METHOD(preTrade.getASSYUKU_METHOD());
			// キャッシュフロー割引率
			trade.setDISCOUNT_CASH_FLOW_RATE(preTrade.getDISCOUNT_CASH_FLOW_RATE());
			// 前回取引のサブデータを引き継ぐ
			for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {
				// The previous trade's sub rows are restamped with the new trade number and audit
				// fields, with the update date cleared, and the list is then set on this trade.
				subTrade.setTRADE_NO(tradeNo);
				subTrade.setINP_DATE(Util.getCurrentDate());
				subTrade.setUPD_DATE(null);
				subTrade.setPRG_ID(getProgramCode());
				subTrade.setUSR_ID(getUserCode());
			}
			trade.setTradeSubDtlList(preTrade.getTradeSubDtlList());

			// The key-currency row is added before cloning, so the clone inherits the fields set
			// above.
			tradeManager.addTrade(trade);

			// 計算通貨建て対応
			if (getCompany().getAccountConfig().isUseIfrs()) {
				// 機能通貨用の取引
				FaTradeDtl funcTrade = trade.clone();
				funcTrade.setCurType(CurrencyType.FUNCTIONAL);

				TCalculator calculator = TCalculatorFactory.getCalculator();
				TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
				// As in registration, the calculator receives the opposite of the company's
				// convert type.
				exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType()
					== ConvertType.MULTIPLICATION ? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
				exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
				exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
				exchangeParam.setRate(rate);

				// Only five amounts are converted. DEC_BOKA_COST was set from INC_GENSON_COST
				// above, so both convert the same key amount.
				exchangeParam.setForeignAmount(trade.getVALUE_AMOUNT());
				funcTrade.setVALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));

				exchangeParam.setForeignAmount(trade.getSALVAGE_AMOUNT());
				funcTrade.setSALVAGE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));

				exchangeParam.setForeignAmount(trade.getINC_GENSON_COST());
				funcTrade.setINC_GENSON_COST(calculator.exchangeKeyAmount(exchangeParam));

				exchangeParam.setForeignAmount(trade.getDEC_BOKA_COST());
				funcTrade.setDEC_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));

				exchangeParam.setForeignAmount(trade.getDEC_ASSYUKU_BOKA_RESV());
				funcTrade.setDEC_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));

				// These three values were copied from the key-currency previous trade. Without
				// this step, the clone would keep key-currency figures, so they are replaced with
				// those of the previous functional trade in the same book.
				FaTradeDtl preFuncTrade = book.getTradeBefore(CurrencyType.FUNCTIONAL, trade);
				funcTrade.setREV_COST(preFuncTrade.getREV_COST());
				funcTrade.setSINKOKU_VALUE_AMOUNT(preFuncTrade.getSINKOKU_VALUE_AMOUNT());
				funcTrade.setCHANGE_BEGIN_BOKA_COST(preFuncTrade.getCHANGE_BEGIN_BOKA_COST());

				// Each functional row is added right after its key-currency row.
				tradeManager.addTrade(funcTrade);
			}
		}
	}

	/**
	 * 減損取消処理
	 * 
	 * @param faList 固定資産(先頭の資産の取引を取消)
	 * @throws Exception
	 */
	@Override
	public void cancelImpaireFa(List<Fa> faList) throws Exception {

		// 削除
		TradeManager tradeManager = getComponent(TradeManager.class);

		// FA取引取消
		tradeManager.cancelTrade(faList.get(0));
	}

	/**
	 * 減損後法定償却率取得
	 * 
	 * @param fa fa
	 * @return 減損後法定償却率
	 * @throws Exception
	 */
	@Override
	public BigDecimal getAfterImpairmentDeprRate(Fa fa) throws Exception {

		// All inputs to the rate come from the asset's current trade and base record.
		FaTradeDtl currentTrade = fa.getCurrentTradeFromAll();

		// 対象資産の取得年度
		int acqNendo = BizUtil.getFiscalYear(fa.getBase().getSYUTOKU_DATE(), currentTrade.getKAI_CODE());

		// 見積耐用年数
		BigDecimal estimatedLife = BigDecimal.ZERO;
		// A missing estimated life is passed as zero rather than null.
		if (currentTrade.getESTIMATED_LIFE() != null) {
			estimatedLife = currentTrade.getESTIMATED_LIFE();
		}

		// A new factory and rate getter are obtained on every call.
		DepreciationMethodFactory factory = createDepreciationMethodFactory();
		DeprRateGetter depr = factory.createDeprRateGetter();

		// 法定減損後償却率取得
		BigDecimal rate = depr.getAfterImpairmentRate(fa.getCurrentTradeFromAll().getDEPR_METHOD(), fa.getBase()
			.getSYUTOKU_DATE(), estimatedLife, currentTrade.getNENDO(), currentTrade.getTUKIDO_T(), acqNendo,
			currentTrade.getVALUE_AMOUNT(), currentTrade.getSALVAGE_AMOUNT());

		// The rate is returned as the getter gives it, with no rounding or null check here.
		return rate;
	}

	/**
	 * @return 償却方法ファクトリ
	 */
	protected DepreciationMethodFactory createDepreciationMethodFactory() {
		
		// The factory is looked up by the name "DepreciationMethodFactory" and cast. Because this
		// method is protected, a subclass can supply a different factory.
		return (DepreciationMethodFactory) getComponent("DepreciationMethodFactory");
	}
}
