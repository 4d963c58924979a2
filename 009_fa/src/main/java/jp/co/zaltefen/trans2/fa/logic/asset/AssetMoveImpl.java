/*
 * Records an asset move as paired trade details. moveFaFrom writes the source-side entry for each
 * book with transaction kind 2. moveFaTo writes the destination side with kind 3: a partial move
 * registers a brand-new asset through FaManager, and a full move appends trades to the reloaded
 * source asset. Each path reloads the stored pre-move asset through AssetGetter and pairs each
 * stored book with the input book of the same number. Source-side amounts are split by the ratio
 * of moved acquisition cost to current book cost, rounded to the key currency's digits. Under IFRS
 * a functional-currency copy of each key-currency trade is also handed to TradeManager.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * 資産移動ロジック
 */
public class AssetMoveImpl extends TModel implements AssetMove {

	/**
	 * Builds one source-side trade per stored book and appends it to that book and to
	 * TradeManager; the input fa itself is returned. The lookup codes come from the trade before
	 * the input's current trade, so the stored asset is found under its pre-move department and
	 * asset kind. Per book, currentTrade is the user's edited move and preTrade is the latest
	 * stored trade, which supplies the carried-over attributes.
	 */
	@Override
	public Fa moveFaFrom(Fa fa) throws Exception {
		
		String depCode = fa.getCurrentBook().getTradeBefore(fa.getCurrentTradeFromAll()).getDEP_CODE();
		String asstKindCode = fa.getCurrentBook().getTradeBefore(fa.getCurrentTradeFromAll()).getASSETKIND_CODE();
		
		AssetGetter assetGetter = (AssetGetter) getComponent(AssetGetter.class);
		
		Fa preFa = assetGetter.getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase()
			.getASSET_SUB_NO(), fa.getCurrentTradeFromAll().getNENDO(), depCode, asstKindCode);
		
		// 基軸通貨の小数点桁数
		int keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(fa.getBase().getKAI_CODE());
		
		// 当期異動（変動）の有無
		boolean isIncDec = isIncDec(fa, preFa);
		
		TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
		// One trade number serves every book's key and functional trade built in this call.
		String tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE());
		
		FaCloseManager cm = (FaCloseManager) getComponent(FaCloseManager.class);
		RateManager rateMan = (RateManager) getComponent(RateManager.class);
		
		// 基軸通貨→機能通貨レートの算出を行う
		BigDecimal rate;
		// The rate is fetched once, at the asset's acquisition date, and reused for every book; it
		// is one when the company's key and functional currencies share a code.
		String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
		if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
			// 会社設定の基軸通貨と機能通貨が同じ通貨
			rate = BigDecimal.ONE;
		} else {
			Date date = fa.getBase().getSYUTOKU_DATE();
			rate = rateMan.getFunctionalRate(curCode, date);
		}
		
		for (FaBook book : preFa.getFaBookList()) {
			// getFaBookByBookNo must find an input book for every stored book number, since its
			// current trade is read at once.
			FaTradeDtl currentTrade = fa.getFaBookByBookNo(book.getBookNo()).getCurrentTrade();
			
			FaTradeDtl preTrade = book.getCurrentTrade();
			
			// 年度・月度を算出する
			int nendo = cm.getCurrentNendo(fa.getBase().getKAI_CODE());// 年度
			int tukido_t = getCompany().getFiscalPeriod().getFiscalMonth(currentTrade.getTRANSACT_DATE());// 月度(取引)
			int tukido_s = cm.getCurrentTukido(fa.getBase().getKAI_CODE());// 月度(システム)
			
			FaTradeDtl trade = new FaTradeDtl();
			
			// 取引明細データ 入力項目設定
			trade.setKAI_CODE(preTrade.getKAI_CODE());
			trade.setTRADE_NO(tradeNo);
			trade.setCurType(CurrencyType.KEY);
			trade.setBOOK_NO(book.getBookNo());
			trade.setASSET_NO(preTrade.getASSET_NO());
			trade.setASSET_SUB_NO(preTrade.getASSET_SUB_NO());
			trade.setDEP_CODE(preTrade.getDEP_CODE());
			trade.setNENDO(nendo);
			trade.setTUKIDO_T(tukido_t);
			trade.setTUKIDO_S(tukido_s);
			trade.setTRANSACT_DATE(currentTrade.getTRANSACT_DATE());
			trade.setTRANSACT_KBN(2);// 取引区分:移動元
			trade.setDEL_KBN(0);// 削除区分
			trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
			trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());
			trade.setASSYUKU_METHOD(preTrade.getASSYUKU_METHOD());
			trade.setDISCOUNT_CASH_FLOW_RATE(preTrade.getDISCOUNT_CASH_FLOW_RATE());
			
			// With a change, the moved amounts are copied from the edited trade and each
			// opening-depreciation share is prorated as a negative; e.g. current cost 1000, moved
			// cost 400 and opening depreciation 250 give INC_BEGIN_BOKA_COST -100.
			if (isIncDec) {
				// 当期異動（変動）があった場合
				trade.setDEC_SYUTOKU_COST(currentTrade.getDEC_SYUTOKU_COST());// 当期異動（取得）
				trade.setDEC_BOKA_COST(currentTrade.getDEC_BOKA_COST());// 当期異動（償却）
				
				// 期首償却 * (当期異動（取得）/取得原価）端数処理 基軸通貨の小数点桁数で丸め
				trade.setINC_BEGIN_BOKA_COST(getIncBeginCost(book.getCurrentCost(), currentTrade.getDEC_SYUTOKU_COST(),
					book.getBeginBokaCostPartOfCurrentCost(CurrencyType.KEY), keyCurrencyDecimalPoint));
				
				trade.setDEC_JOKYO_SYUTOKU_COST(currentTrade.getDEC_JOKYO_SYUTOKU_COST());// 当期異動（譲渡取得）
				trade.setDEC_JOKYO_BOKA_COST(currentTrade.getDEC_JOKYO_BOKA_COST());// 当期異動（譲渡償却）
				
				// 期首譲渡償却 * (当期異動（譲渡取得）/譲渡取得原価）端数処理 基軸通貨の小数点桁数で丸め
				trade.setINC_BEGIN_JOKYO_BOKA_COST(getIncBeginCost(book.getCurrentJokyoCost(),
					currentTrade.getDEC_JOKYO_SYUTOKU_COST(), book.getBeginJokyoBokaCostPartOfCurrentCost(
						CurrencyType.KEY), keyCurrencyDecimalPoint));
				
				trade.setDEC_JOKYO_ZAN(currentTrade.getDEC_JOKYO_ZAN());// 当期異動（譲渡残高）
				trade.setDEC_JOKYO_PRINCIPAL(currentTrade.getDEC_JOKYO_PRINCIPAL());// 当期異動（譲渡元本）
				
				trade.setDEC_ASSYUKU_SYUTOKU_RESV(currentTrade.getDEC_ASSYUKU_SYUTOKU_RESV());// 当期異動（圧縮記帳取得）
				trade.setDEC_ASSYUKU_BOKA_RESV(currentTrade.getDEC_ASSYUKU_BOKA_RESV());// 当期異動（圧縮記帳償却）
				
				// 期首圧縮記帳償却 * (当期異動（圧縮記帳取得）/圧縮記帳取得原価） 端数処理 基軸通貨の小数点桁数で丸め
				trade.setINC_BEGIN_ASSYUKU_BOKA_RESV(getIncBeginCost(book.getCurrentAssyukuCost(), currentTrade
					.getDEC_ASSYUKU_SYUTOKU_RESV(), book
					.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.KEY), keyCurrencyDecimalPoint));
				
				// ESTIMATED_JOKYO is negated whenever QUANTITY is present, so it must then be
				// non-null as well; both end up negative on the source side.
				if (currentTrade.getQUANTITY() != null) {
					trade.setQUANTITY(currentTrade.getQUANTITY().multiply(new BigDecimal("-1")));// 期末数量(移動元)
					trade.setESTIMATED_JOKYO(currentTrade.getESTIMATED_JOKYO().multiply(new BigDecimal("-1")));// 期末譲渡予定額(移動元)
				}
			} else {
				// 当期異動（変動）が無い場合
				trade.setDEC_SYUTOKU_COST(BigDecimal.ZERO);// 当期異動（取得）
				// Without a change only acquisition, depreciation and opening depreciation are
				// zeroed and DEN_NO is marked NOTISSUE; the transfer, compression and quantity
				// fields stay unset.
				trade.setDEC_BOKA_COST(BigDecimal.ZERO);// 当期異動（償却）
				trade.setINC_BEGIN_BOKA_COST(BigDecimal.ZERO); // 期首償却
				trade.setDEN_NO("NOTISSUE");
			}
			
			trade.setCITY_CODE(preTrade.getCITY_CODE());// 市区郡コード
			trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());// 相手先コード
			trade.setTEK_CODE(currentTrade.getTEK_CODE());// 摘要コード
			trade.setTEK(currentTrade.getTEK());// 摘要
			trade.setDEPR_RATE(preTrade.getDEPR_RATE());// 償却率
			
			// Value and salvage amounts left on the source are remainders from getValue, and
			// DEC_GENSON_COST is the moved share of cumulative impairment at the transaction
			// month. All use trade's DEC_SYUTOKU_COST, so with no change the full amounts remain
			// and the impairment share is zero.
			if (book.getGENSON_USE_KBN() == 1) {
				// 減損を利用している場合
				if (preTrade.getVALUE_AMOUNT() != null) {
					trade.setVALUE_AMOUNT(getValue(book.getCurrentCost(), trade.getDEC_SYUTOKU_COST(), preTrade
						.getVALUE_AMOUNT(), keyCurrencyDecimalPoint));// 当期異動（当期末残存価格）
				}
				
				BigDecimal ltdGensonAmount = book.getLtdGensonAmount(trade.getTUKIDO_T());// 当期末累計減損
				
				if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
					// 当期異動（減損処理）
					trade.setDEC_GENSON_COST(getDecGensonAmount(book.getCurrentCost(), trade.getDEC_SYUTOKU_COST(),
						ltdGensonAmount, keyCurrencyDecimalPoint));
				}
				
				if (preTrade.getSALVAGE_AMOUNT() != null) {
					trade.setSALVAGE_AMOUNT(getValue(book.getCurrentCost(), trade.getDEC_SYUTOKU_COST(), preTrade
						.getSALVAGE_AMOUNT(), keyCurrencyDecimalPoint));// 当期異動（期末残存価格）
				}
			}
			
			// Restoration cost, changed opening book value and declared residual value follow the
			// same remainder rule. These helpers divide by the book's current cost, which must
			// then be nonzero or BigDecimal.divide throws ArithmeticException.
			if (preTrade.getREV_COST() != null) {
				// 当期異動（当期末復旧コスト）
				trade.setREV_COST(getRevCost(book.getCurrentCost(), trade.getDEC_SYUTOKU_COST(), preTrade.getREV_COST(),
					keyCurrencyDecimalPoint));
			}
			
			trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());// 当期異動（見積耐用年数の変更）
			
			if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
				// 当期異動（取得原価の変更）
				trade.setCHANGE_BEGIN_BOKA_COST(getChangeBeginBokaCost(book.getCurrentCost(), trade
					.getDEC_SYUTOKU_COST(), preTrade.getCHANGE_BEGIN_BOKA_COST(), keyCurrencyDecimalPoint));
			}
			
			if (preTrade.getSINKOKU_VALUE_AMOUNT() != null) {
				// 当期異動（申告残存価格）
				trade
					.setSINKOKU_VALUE_AMOUNT(getSinkokuValueAmount(book.getCurrentCost(), trade.getDEC_SYUTOKU_COST(),
						preTrade.getSINKOKU_VALUE_AMOUNT(), keyCurrencyDecimalPoint));
			}
			
			trade.setINP_DATE(Util.getCurrentDate());
			trade.setPRG_ID(getProgramCode());
			trade.setUSR_ID(getUserCode());
			
			// 取引サブデータ
			for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {
				subTrade.setTRADE_NO(tradeNo);
				subTrade.setINP_DATE(Util.getCurrentDate());
				subTrade.setUPD_DATE(null);
				subTrade.setPRG_ID(getProgramCode());
				subTrade.setUSR_ID(getUserCode());
				trade.addFaTradeSubDtl(subTrade);
			}
			
			// The trade is added before the functional clone is made, so the clone starts from
			// every key-currency field set above.
			book.addTrade(trade);
			tradeManager.addTrade(trade);
			
			if (getCompany().getAccountConfig().isUseIfrs()) {
				int DEPR_METHOD = book.getDEPR_METHOD();
				// 機能通貨入力データ作成
				FaTradeDtl funcTrade = trade.clone();
				funcTrade.setCurType(CurrencyType.FUNCTIONAL);
				
				// 換算処理
				TCalculator calculator = TCalculatorFactory.getCalculator();
				TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
				
				// パラメータ設定
				exchangeParam
					.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
						? ConvertType.DIVIDE
						: ConvertType.MULTIPLICATION);
				exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
				exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
				exchangeParam.setRate(rate);
				exchangeParam.setForeignAmount(trade.getDEC_SYUTOKU_COST());
				
				// 取得金額
				funcTrade.setDEC_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));
				
				// For a partial move (current quantity not zero), every depreciation,
				// opening-depreciation, transfer-balance and compression amount is converted at
				// the rate.
				if (!isAll(book)) {
					exchangeParam.setForeignAmount(trade.getDEC_BOKA_COST());
					funcTrade.setDEC_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_BEGIN_BOKA_COST());
					funcTrade.setINC_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getDEC_JOKYO_BOKA_COST());
					funcTrade.setDEC_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_BEGIN_JOKYO_BOKA_COST());
					funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getDEC_JOKYO_ZAN());
					funcTrade.setDEC_JOKYO_ZAN(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getDEC_ASSYUKU_BOKA_RESV());
					funcTrade.setDEC_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
					exchangeParam.setForeignAmount(trade.getINC_BEGIN_ASSYUKU_BOKA_RESV());
					funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
					
				} else {
					// 全部移動する場合
					// 期首償却
					funcTrade.setINC_BEGIN_BOKA_COST(book.getBeginBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL)
						.multiply(new BigDecimal("-1")));
					
					// 期首圧縮記帳償却
					funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(book.getBeginAssyukuBokaCostPartOfCurrentCost(
						CurrencyType.FUNCTIONAL).multiply(new BigDecimal("-1")));
					
					// 期首譲渡償却
					funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(book.getBeginJokyoBokaCostPartOfCurrentCost(
						CurrencyType.FUNCTIONAL).multiply(new BigDecimal("-1")));
					
					// When fully moved, the three opening-depreciation fields are taken from the
					// functional book itself and negated rather than converted. Methods 14 and 15
					// then convert the cloned key amounts, 16 recomputes depreciation from
					// functional depreciation details, and any other method copies the functional
					// book's values as of the previous month.
					if (DEPR_METHOD == 15
						|| DEPR_METHOD == 14) {
						// 当期異動（償却）→基軸通貨→機能通貨レートで換算
						exchangeParam.setForeignAmount(funcTrade.getDEC_BOKA_COST());
						funcTrade.setDEC_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
						// 当期異動（圧縮記帳償却）
						exchangeParam.setForeignAmount(funcTrade.getDEC_ASSYUKU_BOKA_RESV());
						funcTrade.setDEC_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
						// 当期異動（譲渡償却）
						exchangeParam.setForeignAmount(funcTrade.getDEC_JOKYO_BOKA_COST());
						funcTrade.setDEC_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
						// 当期異動（譲渡残高）
						exchangeParam.setForeignAmount(funcTrade.getDEC_JOKYO_ZAN());
						funcTrade.setDEC_JOKYO_ZAN(calculator.exchangeKeyAmount(exchangeParam));
						
					} else if (DEPR_METHOD == 16) {
						// 当期異動(償却)は、償却データから再計算を行う。
						BigDecimal currBoka = funcTrade.getINC_BEGIN_BOKA_COST().abs(); // 期首価値。正数変換
						// The depreciation figures come from the input asset's book with the same
						// number, not from the stored book.
						FaBook preBook = fa.getFaBookByBookNo(funcTrade.getBOOK_NO());
						BigDecimal depr = preBook.getRironYtdDeprAmount(CurrencyType.FUNCTIONAL, tukido_t - 1); // 前月までの累計償却額
						
						BigDecimal deprCurr = BigDecimal.ZERO; // 当期分償却額の合計
						// 同一年度で前月の償却額が無い償却データの当月償却額を加算
						for (FaDeprDtl dtl : preBook.getFuncDeprList()) {
							// Only details of the current year whose previous-month amount is null
							// or zero contribute their current-month amount.
							if (nendo == dtl.getNENDO()
								&& DecimalUtil.isNullOrZero(dtl.getRironCostAt(tukido_t - 1)) == true) {
								deprCurr = deprCurr.add(dtl.getRironCostAt(tukido_t));
							}
						}
						
						// 当期異動(償却)＝期首価値－(累計償却額＋加算分償却額)
						funcTrade.setDEC_BOKA_COST(currBoka.subtract(depr.add(deprCurr)));
						
						// 当期異動（圧縮記帳償却）→基軸通貨→機能通貨レートで換算
						exchangeParam.setForeignAmount(funcTrade.getDEC_ASSYUKU_BOKA_RESV());
						funcTrade.setDEC_ASSYUKU_BOKA_RESV(calculator.exchangeKeyAmount(exchangeParam));
						// 当期異動（譲渡償却）→基軸通貨→機能通貨レートで換算
						exchangeParam.setForeignAmount(funcTrade.getDEC_JOKYO_BOKA_COST());
						funcTrade.setDEC_JOKYO_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
						// 当期異動（譲渡残高）→基軸通貨→機能通貨レートで換算
						exchangeParam.setForeignAmount(funcTrade.getDEC_JOKYO_ZAN());
						funcTrade.setDEC_JOKYO_ZAN(calculator.exchangeKeyAmount(exchangeParam));
						
					} else {
						// 移動月度の前月時点の機能通貨帳簿の値を設定する
						funcTrade.setDEC_BOKA_COST(book.getBokaAt(CurrencyType.FUNCTIONAL, tukido_t - 1));
						funcTrade.setDEC_ASSYUKU_BOKA_RESV(book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL, tukido_t - 1));
						funcTrade.setDEC_JOKYO_BOKA_COST(book.getJokyoBokaAt(CurrencyType.FUNCTIONAL, tukido_t - 1));
						funcTrade.setDEC_JOKYO_ZAN(book.getJokyoZanAt(CurrencyType.FUNCTIONAL, tukido_t - 1));
					}
				}
				
				// These remaining fields are converted in both partial and full moves.
				exchangeParam.setForeignAmount(trade.getDEC_JOKYO_SYUTOKU_COST());
				funcTrade.setDEC_JOKYO_SYUTOKU_COST(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getDEC_JOKYO_PRINCIPAL());
				funcTrade.setDEC_JOKYO_PRINCIPAL(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getDEC_ASSYUKU_SYUTOKU_RESV());
				funcTrade.setDEC_ASSYUKU_SYUTOKU_RESV(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getESTIMATED_JOKYO());
				funcTrade.setESTIMATED_JOKYO(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getVALUE_AMOUNT());
				funcTrade.setVALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getDEC_GENSON_COST());
				funcTrade.setDEC_GENSON_COST(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getSALVAGE_AMOUNT());
				funcTrade.setSALVAGE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getREV_COST());
				funcTrade.setREV_COST(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getCHANGE_BEGIN_BOKA_COST());
				funcTrade.setCHANGE_BEGIN_BOKA_COST(calculator.exchangeKeyAmount(exchangeParam));
				exchangeParam.setForeignAmount(trade.getSINKOKU_VALUE_AMOUNT());
				funcTrade.setSINKOKU_VALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
				
				// The functional trade goes to the book's functional list and to TradeManager,
				// sharing the key trade's number.
				book.addFuncTrade(funcTrade);
				tradeManager.addTrade(funcTrade);
			}
			
		}
		
		// The new trades were attached to books of the reloaded preFa, not to the returned input.
		return fa;
	}
	
	/**
	 * A full move returns the reloaded source asset from moveFaAllTo, while a partial move
	 * registers a new asset and this method returns null.
	 */
	@Override
	public Fa moveFaTo(Fa fa, boolean isAll) throws Exception {
		
		if (isAll) {
			// 移動全部の場合
			return moveFaAllTo(fa);
			
		} else {
			// 移動一部の場合
			moveFaPartTo(fa);
			return null;
		}
		
	}
	
	/**
	 * 資産移動処理（一部）
	 * 
	 * @param fa
	 * @return Fa
	 * @throws Exception
	 */
	public Fa moveFaPartTo(Fa fa) throws Exception {
		// Unlike moveFaFrom, the lookup codes come from the input's current trade itself. The
		// destination asset gets the input's base record with ASSET_KBN 2 and no sub-number, plus
		// one book per stored book holding a single kind-3 trade. It is saved through
		// FaManager.entryNewFa and null is returned.
		String depCode = fa.getCurrentTradeFromAll().getDEP_CODE();
		String asstKindCode = fa.getCurrentTradeFromAll().getASSETKIND_CODE();
		AssetGetter assetGetter = (AssetGetter) getComponent(AssetGetter.class);
		Fa preFa = assetGetter.getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase()
			.getASSET_SUB_NO(), fa.getCurrentTradeFromAll().getNENDO(), depCode, asstKindCode);
		
		Fa movedToFa = new Fa();
		
		// 資産基本データ
		FaBaseDtl base = fa.getBase();
		
		base.setASSET_KBN(2);
		base.setASSET_SUB_NO(null);
		movedToFa.setBase(base);
		
		// 帳簿データ
		for (FaBook book : preFa.getFaBookList()) {
			// 直近の取引明細
			FaTradeDtl currentTrade = fa.getFaBookByBookNo(book.getBookNo()).getCurrentTrade();
			FaTradeDtl preTrade = book.getCurrentTrade();
			// prepreTrade is the stored trade before the latest one. Each difference field below
			// is its value minus the latest trade's, set only when both are non-null; e.g.
			// REV_COST 500 before and 300 after gives 200.
			FaTradeDtl prepreTrade = book.getTradeBefore(preTrade);
			
			FaBook movedToFaBook = new FaBook();
			movedToFaBook.setBookNo(book.getBookNo());

			// 取引明細データ
			FaTradeDtl trade = new FaTradeDtl();
			
			// The trade number is reused from the latest stored trade rather than drawn anew.
			trade.setTRADE_NO(preTrade.getTRADE_NO());
			trade.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());
			trade.setESTIMATED_LIFE(currentTrade.getESTIMATED_LIFE());
			trade.setDEP_CODE(currentTrade.getDEP_CODE());
			// The sub-detail list is taken as is from the edited trade, without restamping its
			// entries.
			trade.setTradeSubDtlList(currentTrade.getTradeSubDtlList());
			trade.setTRANSACT_KBN(3);
			trade.setTRANSACT_DATE(currentTrade.getTRANSACT_DATE());
			// Opening cost and book value start at zero. The moved cost and depreciation arrive as
			// increases copied from the edited trade's decreases, and the opening shares are the
			// latest stored trade's values negated.
			trade.setBEGIN_SYUTOKU_COST(BigDecimal.ZERO);
			trade.setBEGIN_BOKA_COST(BigDecimal.ZERO);
			trade.setINC_BEGIN_BOKA_COST(preTrade.getINC_BEGIN_BOKA_COST().multiply(new BigDecimal("-1")));
			trade.setINC_SYUTOKU_COST(currentTrade.getDEC_SYUTOKU_COST());
			trade.setINC_BOKA_COST(currentTrade.getDEC_BOKA_COST());
			trade.setASSYUKU_METHOD(preTrade.getASSYUKU_METHOD());
			trade.setINC_BEGIN_ASSYUKU_BOKA_RESV(preTrade.getINC_BEGIN_ASSYUKU_BOKA_RESV().multiply(
				new BigDecimal("-1")));
			trade.setINC_ASSYUKU_SYUTOKU_RESV(currentTrade.getDEC_ASSYUKU_SYUTOKU_RESV());
			trade.setINC_ASSYUKU_BOKA_RESV(currentTrade.getDEC_ASSYUKU_BOKA_RESV());
			trade.setINC_BEGIN_JOKYO_BOKA_COST(preTrade.getINC_BEGIN_JOKYO_BOKA_COST().multiply(new BigDecimal("-1")));
			trade.setINC_JOKYO_BOKA_COST(currentTrade.getDEC_JOKYO_BOKA_COST());
			trade.setINC_JOKYO_SYUTOKU_COST(currentTrade.getDEC_JOKYO_SYUTOKU_COST());
			trade.setINC_JOKYO_ZAN(currentTrade.getDEC_JOKYO_ZAN());
			trade.setINC_JOKYO_PRINCIPAL(currentTrade.getDEC_JOKYO_PRINCIPAL());
			trade.setDISCOUNT_CASH_FLOW_RATE(preTrade.getDISCOUNT_CASH_FLOW_RATE());
			
			// Quantity and estimated transfer amount are negated from the latest stored trade;
			// ESTIMATED_JOKYO must be non-null whenever QUANTITY is.
			if (preTrade.getQUANTITY() != null) {
				trade.setQUANTITY(preTrade.getQUANTITY().multiply(new BigDecimal("-1")));
				trade.setESTIMATED_JOKYO(preTrade.getESTIMATED_JOKYO().multiply(new BigDecimal("-1")));
			}

			trade.setCITY_CODE(currentTrade.getCITY_CODE());
			trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
			trade.setTEK_CODE(currentTrade.getTEK_CODE());
			trade.setTEK(currentTrade.getTEK());
			
			// DEN_NO is marked NOTISSUE when the edited trade moves no acquisition cost, either
			// null or zero.
			if (DecimalUtil.isNullOrZero(currentTrade.getDEC_SYUTOKU_COST())) {
				trade.setDEN_NO("NOTISSUE");
			}
			
			if (preTrade.getREV_COST() != null && prepreTrade.getREV_COST() != null) {
				trade.setREV_COST(prepreTrade.getREV_COST().subtract(preTrade.getREV_COST()));
			}
			
			trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());
			
			if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null && prepreTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
				trade.setCHANGE_BEGIN_BOKA_COST(prepreTrade.getCHANGE_BEGIN_BOKA_COST().subtract(
					preTrade.getCHANGE_BEGIN_BOKA_COST()));
			}
			
			// With impairment in use, the depreciation rate comes from prepreTrade and
			// INC_GENSON_COST takes the latest stored trade's impairment decrease.
			if (book.getGENSON_USE_KBN() == 1) {
				// 減損を利用している場合
				
				trade.setDEPR_RATE(prepreTrade.getDEPR_RATE());
				
				if (preTrade.getVALUE_AMOUNT() != null && prepreTrade.getVALUE_AMOUNT() != null) {
					trade.setVALUE_AMOUNT(prepreTrade.getVALUE_AMOUNT().subtract(preTrade.getVALUE_AMOUNT()));
				}
				
				if (preTrade.getSALVAGE_AMOUNT() != null && prepreTrade.getSALVAGE_AMOUNT() != null) {
					trade.setSALVAGE_AMOUNT(prepreTrade.getSALVAGE_AMOUNT().subtract(preTrade.getSALVAGE_AMOUNT()));
				}
				
				trade.setINC_GENSON_COST(preTrade.getDEC_GENSON_COST());
			}

			if (preTrade.getSINKOKU_VALUE_AMOUNT() != null && prepreTrade.getSINKOKU_VALUE_AMOUNT() != null) {
				trade.setSINKOKU_VALUE_AMOUNT(prepreTrade.getSINKOKU_VALUE_AMOUNT().subtract(
					preTrade.getSINKOKU_VALUE_AMOUNT()));
			}
			
			trade.setINP_DATE(Util.getCurrentDate());
			trade.setPRG_ID(getProgramCode());
			trade.setUSR_ID(getUserCode());
			
			movedToFaBook.addTrade(trade);

			movedToFa.addBook(movedToFaBook);
		}
		
		// 移動先資産の新規登録
		FaManager faMan = (FaManager) getComponent(FaManager.class);
		// Registration happens once, after every book is built.
		faMan.entryNewFa(movedToFa);
		
		return null;
	}
	
	/**
	 * 資産移動処理（全部）
	 * 
	 * @param fa
	 * @return Fa
	 * @throws Exception
	 */
	public Fa moveFaAllTo(Fa fa) throws Exception {
		// Adds one kind-3 trade per stored book to the reloaded source asset, which is returned.
		// Unlike the partial move, it keeps the latest trade's number, year and months, and
		// switches the department to the edited one. It also copies prepreTrade's values whole
		// rather than as differences.
		AssetGetter fm = (AssetGetter) getComponent(AssetGetter.class);
		
		// 移動元データ（移動前資産）
		String depCode = fa.getCurrentTradeFromAll().getDEP_CODE();
		String asstKindCode = fa.getCurrentTradeFromAll().getASSETKIND_CODE();
		Fa preFa = fm.getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO(),
			fa.getCurrentTradeFromAll().getNENDO(), depCode, asstKindCode);
		
		TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
		
		for (FaBook book : preFa.getFaBookList()) {
			// 移動データの現在の取引明細
			FaTradeDtl currentTrade = fa.getFaBookByBookNo(book.getBookNo()).getCurrentTrade();
			String moveToDepCode = currentTrade.getDEP_CODE();
			
			// Both trades are read in the key currency; the functional pair is read separately
			// further down.
			FaTradeDtl preTrade = book.getCurrentTrade(CurrencyType.KEY);
			FaTradeDtl prepreTrade = book.getTradeBefore(CurrencyType.KEY, preTrade);
			
			// 移動データ作成
			FaTradeDtl trade = new FaTradeDtl();
			
			trade.setCurType(CurrencyType.KEY);
			trade.setKAI_CODE(preTrade.getKAI_CODE());
			
			trade.setTRADE_NO(preTrade.getTRADE_NO());
			
			trade.setBOOK_NO(book.getBookNo());
			trade.setASSET_NO(preTrade.getASSET_NO());
			trade.setASSET_SUB_NO(preTrade.getASSET_SUB_NO());
			trade.setDEP_CODE(moveToDepCode);
			trade.setNENDO(preTrade.getNENDO());
			trade.setTUKIDO_T(preTrade.getTUKIDO_T());
			trade.setTUKIDO_S(preTrade.getTUKIDO_S());
			trade.setTRANSACT_DATE(currentTrade.getTRANSACT_DATE());
			trade.setTRANSACT_KBN(3);
			trade.setDEL_KBN(0);
			trade.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());
			trade.setESTIMATED_LIFE(currentTrade.getESTIMATED_LIFE());
			trade.setBEGIN_SYUTOKU_COST(BigDecimal.ZERO);
			trade.setBEGIN_BOKA_COST(BigDecimal.ZERO);
			trade.setINC_BEGIN_BOKA_COST(preTrade.getINC_BEGIN_BOKA_COST().multiply(new BigDecimal("-1")));
			// Acquisition, depreciation and compression increases mirror the latest stored trade's
			// decreases, but the transfer amounts come from the edited trade.
			trade.setINC_SYUTOKU_COST(preTrade.getDEC_SYUTOKU_COST());
			trade.setINC_BOKA_COST(preTrade.getDEC_BOKA_COST());
			trade.setASSYUKU_METHOD(preTrade.getASSYUKU_METHOD());
			trade.setINC_BEGIN_ASSYUKU_BOKA_RESV(preTrade.getINC_BEGIN_ASSYUKU_BOKA_RESV().multiply(
				new BigDecimal("-1")));
			trade.setINC_ASSYUKU_SYUTOKU_RESV(preTrade.getDEC_ASSYUKU_SYUTOKU_RESV());
			trade.setINC_ASSYUKU_BOKA_RESV(preTrade.getDEC_ASSYUKU_BOKA_RESV());
			trade.setINC_BEGIN_JOKYO_BOKA_COST(preTrade.getINC_BEGIN_JOKYO_BOKA_COST().multiply(new BigDecimal("-1")));
			trade.setINC_JOKYO_BOKA_COST(currentTrade.getDEC_JOKYO_BOKA_COST());
			trade.setINC_JOKYO_SYUTOKU_COST(currentTrade.getDEC_JOKYO_SYUTOKU_COST());
			trade.setINC_JOKYO_ZAN(currentTrade.getDEC_JOKYO_ZAN());
			trade.setINC_JOKYO_PRINCIPAL(currentTrade.getDEC_JOKYO_PRINCIPAL());
			trade.setDISCOUNT_CASH_FLOW_RATE(preTrade.getDISCOUNT_CASH_FLOW_RATE());
			
			// NOTISSUE is decided here from the latest stored trade's decrease, not from the
			// edited trade's.
			if (DecimalUtil.isNullOrZero(preTrade.getDEC_SYUTOKU_COST())) {
				trade.setDEN_NO("NOTISSUE");
			}

			// preTrade.getQUANTITY()の正負値反転
			if (preTrade.getQUANTITY() != null) {
				// 数量
				trade.setQUANTITY(preTrade.getQUANTITY().multiply(new BigDecimal("-1")));
				// 譲渡予定額
				trade.setESTIMATED_JOKYO(preTrade.getESTIMATED_JOKYO().multiply(new BigDecimal("-1")));
			}

			trade.setCITY_CODE(currentTrade.getCITY_CODE());
			trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
			trade.setTEK_CODE(currentTrade.getTEK_CODE());
			trade.setTEK(currentTrade.getTEK());
			
			// In impairment books the rate, value and salvage amounts come from prepreTrade; value
			// and salvage are copied only when present.
			if (book.getGENSON_USE_KBN() == 1) {
				// 減損を使用する場合
				trade.setDEPR_RATE(prepreTrade.getDEPR_RATE());
				if (prepreTrade.getVALUE_AMOUNT() != null) {
					trade.setVALUE_AMOUNT(prepreTrade.getVALUE_AMOUNT());
				}
				if (prepreTrade.getSALVAGE_AMOUNT() != null) {
					trade.setSALVAGE_AMOUNT(prepreTrade.getSALVAGE_AMOUNT());
				}

				trade.setINC_GENSON_COST(preTrade.getDEC_GENSON_COST());
			}

			// SINKOKU_VALUE_AMOUNT is copied even when null, while REV_COST and
			// CHANGE_BEGIN_BOKA_COST stay unset when prepreTrade has none.
			trade.setSINKOKU_VALUE_AMOUNT(prepreTrade.getSINKOKU_VALUE_AMOUNT());
			
			if (prepreTrade.getREV_COST() != null) {
				trade.setREV_COST(prepreTrade.getREV_COST());
			}

			trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());
			
			if (prepreTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
				trade.setCHANGE_BEGIN_BOKA_COST(prepreTrade.getCHANGE_BEGIN_BOKA_COST());
			}
			
			trade.setINP_DATE(Util.getCurrentDate());
			trade.setPRG_ID(getProgramCode());
			trade.setUSR_ID(getUserCode());
			
			// 取引サブデータ
			for (FaTradeSubDtl subTrade : currentTrade.getTradeSubDtlList()) {
				// Sub details come from the edited trade and are restamped with the reused trade
				// number and kind 3 before being attached.
				subTrade.setTRADE_NO(trade.getTRADE_NO());
				subTrade.setTRANSACT_KBN(3);
				subTrade.setINP_DATE(Util.getCurrentDate());
				subTrade.setUPD_DATE(null);
				subTrade.setPRG_ID(getProgramCode());
				subTrade.setUSR_ID(getUserCode());
				trade.addFaTradeSubDtl(subTrade);
			}
			
			book.addTrade(trade);
			tradeManager.addTrade(trade);
			
			// preData機能通貨
			FaTradeDtl preFuncTrade = book.getCurrentTrade(CurrencyType.FUNCTIONAL);
			FaTradeDtl prepreFuncTrade = book.getTradeBefore(CurrencyType.FUNCTIONAL, preFuncTrade);
			
			// IFRS使用時は機能通貨データを作成
			if (getCompany().getAccountConfig().isUseIfrs()) {
				// 機能通貨入力データ作成
				FaTradeDtl funcTrade = trade.clone();
				// The clone takes its amounts from the book's own functional trades rather than
				// converting. Increases mirror preFuncTrade's decreases, and the opening shares
				// and estimated transfer amount are negated. Value, salvage, rate, declared value,
				// restoration cost and changed opening value come from prepreFuncTrade.
				funcTrade.setCurType(CurrencyType.FUNCTIONAL);
				// 期首償却
				funcTrade.setINC_BEGIN_BOKA_COST(preFuncTrade.getINC_BEGIN_BOKA_COST().multiply(new BigDecimal("-1")));
				
				funcTrade.setINC_SYUTOKU_COST(preFuncTrade.getDEC_SYUTOKU_COST());
				funcTrade.setINC_BOKA_COST(preFuncTrade.getDEC_BOKA_COST());
				
				funcTrade.setINC_BEGIN_ASSYUKU_BOKA_RESV(preFuncTrade.getINC_BEGIN_ASSYUKU_BOKA_RESV().multiply(
					new BigDecimal("-1")));
				funcTrade.setINC_ASSYUKU_SYUTOKU_RESV(preFuncTrade.getDEC_ASSYUKU_SYUTOKU_RESV());
				funcTrade.setINC_ASSYUKU_BOKA_RESV(preFuncTrade.getDEC_ASSYUKU_BOKA_RESV());
				
				funcTrade.setINC_BEGIN_JOKYO_BOKA_COST(preFuncTrade.getINC_BEGIN_JOKYO_BOKA_COST().multiply(
					new BigDecimal("-1")));
				funcTrade.setINC_JOKYO_BOKA_COST(preFuncTrade.getDEC_JOKYO_BOKA_COST());
				funcTrade.setINC_JOKYO_SYUTOKU_COST(preFuncTrade.getDEC_JOKYO_SYUTOKU_COST());
				funcTrade.setINC_JOKYO_ZAN(preFuncTrade.getDEC_JOKYO_ZAN());
				funcTrade.setINC_JOKYO_PRINCIPAL(preFuncTrade.getDEC_JOKYO_PRINCIPAL());
				
				funcTrade.setESTIMATED_JOKYO(preFuncTrade.getESTIMATED_JOKYO().multiply(new BigDecimal("-1")));
				
				funcTrade.setVALUE_AMOUNT(prepreFuncTrade.getVALUE_AMOUNT());
				funcTrade.setSALVAGE_AMOUNT(prepreFuncTrade.getSALVAGE_AMOUNT());
				funcTrade.setINC_GENSON_COST(preFuncTrade.getDEC_GENSON_COST());
				funcTrade.setDEPR_RATE(prepreFuncTrade.getDEPR_RATE());
				
				funcTrade.setSINKOKU_VALUE_AMOUNT(prepreFuncTrade.getSINKOKU_VALUE_AMOUNT());
				funcTrade.setREV_COST(prepreFuncTrade.getREV_COST());
				funcTrade.setCHANGE_BEGIN_BOKA_COST(prepreFuncTrade.getCHANGE_BEGIN_BOKA_COST());
				
				// The functional trade is passed only to TradeManager; unlike moveFaFrom, it is
				// not added to the book.
				tradeManager.addTrade(funcTrade);
			}
			
		}
		
		// preFa is returned with the new key trades appended to its books.
		return preFa;
	}
	
	/**
	 * 算出方法期首償却
	 * 
	 * @param cost 直近の帳簿取得原価
	 * @param decCost 直近の当期異動（取得）
	 * @param beginCost 該当帳簿の期首償却
	 * @param keyCurrencyDecimalPoint 通貨の小数点桁数
	 * @return 期首償却
	 */
	protected BigDecimal getIncBeginCost(BigDecimal cost, BigDecimal decCost, BigDecimal beginCost,
		int keyCurrencyDecimalPoint) {
		// The moved ratio decCost / cost is kept to 10 decimals with half-up rounding, applied to
		// beginCost, rounded to the key digits and negated; e.g. cost 1000, decCost 400 and
		// beginCost 250 give -100. A zero cost returns zero instead of dividing.
		if (cost.compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
			BigDecimal decBeginCost = beginCost.multiply(decRate);
			decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);
			decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));
			return decBeginCost;
		} else {
			return BigDecimal.ZERO;
		}
	}
	
	/**
	 * 当期末復旧コストの算出
	 * 
	 * @param cost 直近の帳簿取得原価
	 * @param decCost 直近の当期異動（取得）
	 * @param revCost 当期末復旧コスト
	 * @param keyCurrencyDecimalPoint
	 * @return 当期末復旧コスト
	 */
	protected BigDecimal getRevCost(BigDecimal cost, BigDecimal decCost, BigDecimal revCost, int keyCurrencyDecimalPoint) {
		// Returns what stays after removing the moved share: revCost - round(revCost * decCost /
		// cost); e.g. 500 with 400 of 1000 moved gives 500 - 200 = 300. cost must be nonzero, or
		// divide throws ArithmeticException.
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		BigDecimal decRevCost = revCost.multiply(decRate);
		decRevCost = DecimalUtil.roundNum(decRevCost, keyCurrencyDecimalPoint);
		decRevCost = revCost.subtract(decRevCost);
		return decRevCost;
	}
	
	/**
	 * 移動日 ->取得原価の変更
	 * 
	 * @param cost
	 * @param decCost
	 * @param changeBeginBokaCost
	 * @param keyCurrencyDecimalPoint
	 * @return 取得原価の変更
	 */
	protected BigDecimal getChangeBeginBokaCost(BigDecimal cost, BigDecimal decCost, BigDecimal changeBeginBokaCost,
		int keyCurrencyDecimalPoint) {
		// Same remainder rule as getRevCost: 120 with 400 of 1000 moved leaves 120 - 48 = 72.
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		BigDecimal decChangeBeginBokaCost = changeBeginBokaCost.multiply(decRate);
		decChangeBeginBokaCost = DecimalUtil.roundNum(decChangeBeginBokaCost, keyCurrencyDecimalPoint);
		decChangeBeginBokaCost = changeBeginBokaCost.subtract(decChangeBeginBokaCost);
		return decChangeBeginBokaCost;
	}
	
	/**
	 * 移動日 ->申告残存価格
	 * 
	 * @param cost
	 * @param decCost
	 * @param sinkokuValueAmount
	 * @param keyCurrencyDecimalPoint
	 * @return 申告残存価格
	 */
	protected BigDecimal getSinkokuValueAmount(BigDecimal cost, BigDecimal decCost, BigDecimal sinkokuValueAmount,
		int keyCurrencyDecimalPoint) {
		// Same remainder rule: 80 with a ratio of 0.25 leaves 80 - 20 = 60.
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		BigDecimal decSinkokuValueAmount = sinkokuValueAmount.multiply(decRate);
		decSinkokuValueAmount = DecimalUtil.roundNum(decSinkokuValueAmount, keyCurrencyDecimalPoint);
		decSinkokuValueAmount = sinkokuValueAmount.subtract(decSinkokuValueAmount);
		return decSinkokuValueAmount;
	}
	
	/**
	 * isIncDecの判定
	 * 
	 * @param fa 選択中の移動先資産
	 * @param preFa 移動前資産
	 * @return true:当期異動(変動)あり
	 */
	protected boolean isIncDec(Fa fa, Fa preFa) {
		// A change exists if the edited acquisition decrease differs from the stored current book
		// cost, so moving 400 of 1000 counts even with the same codes. It also exists if the asset
		// kind, department or city code differs. The edited trade's codes must be non-null, since
		// equals is called on them.
		FaTradeDtl idoTrade = fa.getCurrentTradeFromAll();
		FaTradeDtl beforeTrade = preFa.getCurrentTradeFromAll();
		
		BigDecimal syutokuCost = preFa.getCurrentBook().getCurrentCost();
		
		// 取得原価・資産種別・部門・市区郡のいずれかが移動前と異なれば変動あり
		if (idoTrade.getDEC_SYUTOKU_COST().compareTo(syutokuCost) != 0) return true;
		if (!idoTrade.getASSETKIND_CODE().equals(beforeTrade.getASSETKIND_CODE())) return true;
		if (!idoTrade.getDEP_CODE().equals(beforeTrade.getDEP_CODE())) return true;
		if (!idoTrade.getCITY_CODE().equals(beforeTrade.getCITY_CODE())) return true;
		
		return false;
	}
	
	/**
	 * 資産移動キャンセル
	 * 
	 * @param fa 選択中の移動先資産
	 * @throws Exception
	 */
	@Override
	public void cancelMoveFa(Fa fa) throws Exception {
		// Cancellation is left entirely to TradeManager.cancelTrade with the selected asset.
		TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
		tradeManager.cancelTrade(fa);
	}
	
	/**
	 * 残存価格の計算
	 * 
	 * @param cost 取得原価
	 * @param decCost 当期異動（取得）
	 * @param value 残存価格
	 * @param keyCurrencyDecimalPoint 基軸通貨小数点桁数
	 * @return 残存価格
	 */
	protected BigDecimal getValue(BigDecimal cost, BigDecimal decCost, BigDecimal value, int keyCurrencyDecimalPoint) {
		// Remainder rule: value 100 with 400 of 1000 moved leaves 100 - 40 = 60; with decCost zero
		// the whole value stays.
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		BigDecimal decValue = value.multiply(decRate);
		decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);
		decValue = value.subtract(decValue);
		return decValue;
	}
	
	/**
	 * 当期異動(減損処理)比率按分
	 * 
	 * @param cost 取得原価
	 * @param decCost 当期異動（取得）
	 * @param ltdGensonAmount 当期末累計減損
	 * @param keyCurrencyDecimalPoint 基軸通貨小数点桁数
	 * @return 当期異動(減損処理)
	 */
	protected BigDecimal getDecGensonAmount(BigDecimal cost, BigDecimal decCost, BigDecimal ltdGensonAmount,
		int keyCurrencyDecimalPoint) {
		// Unlike getValue, this returns the moved share itself, not negated: cumulative impairment
		// 200 with 400 of 1000 moved gives 80.
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		BigDecimal decValue = ltdGensonAmount.multiply(decRate);
		decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);
		return decValue;
	}
	
	/**
	 * 全部移動か判定する
	 * 
	 * @param book 帳簿
	 * @return true:現在数量が0（全部移動）
	 */
	protected boolean isAll(FaBook book) {
		// A book whose current quantity is exactly zero counts as fully moved; compareTo ignores
		// scale, so 0.00 also qualifies.
		if (book.getCurrentQuantity().compareTo(BigDecimal.ZERO) == 0) return true;
		return false;
	}
	
}
