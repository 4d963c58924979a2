/*
 * Builds the journal slip for selling a fixed asset from a pair of trade details: one on the
 * key-currency book and one on the functional-currency book. getSlip looks up the asset kind,
 * control record and sale tax master, then appends lines in a fixed order: credit the asset; for
 * indirect depreciation, debit accumulated depreciation and impairment; debit the sale proceeds;
 * book the gain or loss; and when the compression method is 2, add a reserve debit/credit pair.
 * The asset line's tax amounts are written last, because its total adds up taxes computed on the
 * later lines. The slip then goes through buildSlip, and createCancelSlip reverses it when the
 * acquisition cost is negative. setTri is overridden so that lines using customers carry the buyer
 * recorded on the trade.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.model.user.User;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産の売却時の伝票発行処理
 */
public class FaSellSlipIssuer extends FaSlipIssuer {

	/** 計算クラス */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/**
	 * 伝票を発行します
	 *
	 * @param company 会社情報
	 * @param user ログインユーザ
	 * @param trades 取引詳細（帳簿、機能通貨）
	 * @param isEntry 登録区分
	 * @return 発生させた伝票
	 * @throws Exception
	 */
	@Override
	public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {

		// trade holds the key-currency book detail and funcTrade the functional-currency detail;
		// every SWK_IN_KIN below comes from trade and every SWK_KIN from funcTrade.
		FaTradeDtl trade = null;
		FaTradeDtl funcTrade = null;

		// Any book number other than the key one counts as functional; if several details share a
		// book, the last one wins. A key-book detail must be present, because trade is
		// dereferenced without a null check.
		for (FaTradeDtl t : trades) {
			if (t.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
				trade = t;
			} else {
				funcTrade = t;
			}
		}

		FaConfig config = super.getFaConfig();

		FaAssetKindMst assetKind = super.getAssetKind(trade); // 資産種別情報

		// 通貨
		Currency keyCurrency = getCompany().getAccountConfig().getKeyCurrency();
		Currency functionlCurrency = getCompany().getAccountConfig().getFunctionalCurrency();

		// 固定資産管理情報
		FaControll faControl = super.getFaControll(trade.getKAI_CODE());

		// 税金マスタ
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The tax manager comes from the Seasar singleton container rather than from a field, so
		// the container must be initialised before this method runs.
		ConsumptionTaxManager zeiDao = (ConsumptionTaxManager) container.getComponent(ConsumptionTaxManager.class);
		ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
		condition.setCompanyCode(trade.getKAI_CODE());
		condition.setCode(trade.getBAIKYAKU_ZEI_CODE());
		// At least one tax record must match the company and sale tax code; get(0) takes the first
		// match, and its rate and name are used for every tax calculation and the gain/loss line
		// below.
		ConsumptionTax zeiMst = zeiDao.get(condition).get(0);

		// 課税金額
		BigDecimal kokZeiKin = BigDecimal.ZERO;
		// 累計課税金額（償却累計）
		BigDecimal ruikeiZeiKin = BigDecimal.ZERO;
		// 累計課税金額（減損累計）
		BigDecimal gensonRuikeiZeiKin = BigDecimal.ZERO;
		// 売却時の売却損益課税金額
		BigDecimal plZeiKin = BigDecimal.ZERO;

		// 機能通貨課税金額
		BigDecimal funcKokZeiKin = BigDecimal.ZERO;

		// 機能通貨累計課税金額（償却累計）
		BigDecimal funcRuikeiZeiKin = BigDecimal.ZERO;
		// 機能通貨累計課税金額（減損累計）
		BigDecimal funcGensonRuikeiZeiKin = BigDecimal.ZERO;
		// 機能通貨売却時の売却損益課税金額
		BigDecimal funcPlZeiKin = BigDecimal.ZERO;

		// ヘッダ生成
		Slip slip = getDefaultSlip(company, user, trade);

		// 自国通貨の場合、帳簿通貨と機能通貨は同じなので帳簿通貨取引詳細から計算
		if (isOwnSlip) {
			// For own-currency slips both books are the same, so pointing funcTrade at trade makes
			// each functional amount equal its key-currency amount.
			funcTrade = trade;
		}

		// 直接償却仕訳作成区分
		boolean isDirectDepreciationJournal = isDirectDepreciationJournal(assetKind);

		// Every detail starts from getDefaultDetail, and each block overwrites only the fields it
		// needs before appending the detail to the slip.
		SWK_DTL detail = getDefaultDetail(keyCurrency, trade);
		// kosDetail keeps the asset line because its tax amounts depend on taxes computed for
		// later lines and are filled in near the end.
		SWK_DTL kosDetail = detail;
		detail.setDC(Dc.CREDIT);

		// 貸方：資産科目
		Item kosKmk = super.getItem(assetKind.getKAI_CODE(), assetKind.getKOS_KMK_CODE(), assetKind
			.getKOS_HKM_CODE(), assetKind.getKOS_UKM_CODE());

		// 資産科目が取れなかった場合
		if (kosKmk == null) {
			throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04144" });
		}

		// 設定
		setItem(detail, kosKmk);

		detail.setSWK_DEP_CODE(trade.getDEP_CODE());
		detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
		// 直接償却は簿価、間接償却は取得原価
		if (isDirectDepreciationJournal) {
			// Amounts are stored as absolute values; the sign is carried by the debit/credit side
			// and, for negative assets, by the reversal at the end. Under indirect depreciation
			// the gap between cost and book value is carried by the debit lines that follow.
			detail.setSWK_KIN(funcTrade.getDEC_BOKA_COST().abs());
			detail.setSWK_IN_KIN(trade.getDEC_BOKA_COST().abs());
		} else { // 間接償却
			detail.setSWK_KIN(funcTrade.getDEC_SYUTOKU_COST().abs());
			detail.setSWK_IN_KIN(trade.getDEC_SYUTOKU_COST().abs());
		}

		setTri(kosKmk, trade, detail); // 取引先

		setKnr(kosKmk, config, trade, detail); // 管理

		// 資産科目の課税取引フラグがtrueの場合だけ入力する
		// 直接償却、間接償却関係なく設定
		if (kosKmk.getPreferedItem().isUseSalesTaxation()) { // 課税取引フラグ

			// The tax division and code come from the trade's sale tax only when the item is
			// taxable for sales. Otherwise the division becomes NONE, and the code is set from the
			// control record's purchase code only if the item is taxable for purchases.
			detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
			detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());

		} else {

			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			// 購買の課税取引フラグを見て消費税コードを保持する
			if (kosKmk.getPreferedItem().isUsePurchaseTaxation()) { // 購買の課税取引フラグ

				detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
			}
		}

		detail.setHAS_DATE(trade.getTRANSACT_DATE());

		// The asset line is skipped when its functional amount is zero. Later code keeps this line
		// by reference and rechecks the amount there.
		if (!DecimalUtil.isZero(detail.getSWK_KIN())) {
			slip.addDetail(detail);
		}

		// 間接償却の場合
		if (!isDirectDepreciationJournal) {
			// 累計償却額を借方計上
			//
			// 累計償却額 ＝ 取得原価 ― 簿価 ― 減損額
			// 累計償却額 が 0 の 場合、仕訳自体を作らない
			if (trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
				DecimalUtil.avoidNull(trade.getDEC_GENSON_COST())).compareTo(BigDecimal.ZERO) != 0) {

				detail = getDefaultDetail(keyCurrency, trade); // 明細

				detail.setDC(Dc.DEBIT);

				Item ruikeiKmk = super.getItem(assetKind.getKAI_CODE(), assetKind.getSYOU_KMK_CODE(), assetKind
					.getSYOU_HKM_CODE(), assetKind.getSYOU_UKM_CODE());

				// 累計償却額勘定科目が取れなかった場合
				if (ruikeiKmk == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10646" });
				}

				// 設定
				setItem(detail, ruikeiKmk);

				detail.setSWK_DEP_CODE(trade.getDEP_CODE());
				detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
				detail.setSWK_KIN(funcTrade.getDEC_SYUTOKU_COST().subtract(funcTrade.getDEC_BOKA_COST()).subtract(
					DecimalUtil.avoidNull(funcTrade.getDEC_GENSON_COST())).abs());
				detail.setSWK_IN_KIN(trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
					DecimalUtil.avoidNull(trade.getDEC_GENSON_COST())).abs());

				setTri(ruikeiKmk, trade, detail); // 取引先

				setKnr(ruikeiKmk, config, trade, detail); // 管理

				if (ruikeiKmk.getPreferedItem().isUseSalesTaxation()) { // 累計償却額

					detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
					detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());

					// Tax is computed on this line only when the trade's sale tax is nonzero;
					// otherwise ruikeiZeiKin stays zero and adds nothing to the asset line's tax
					// total.
					if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {

						// 課税金額計算
						TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
						// The calculation is tax-inclusive only when the sale tax division equals
						// IN. The key-currency amount is rounded to the key currency's decimal
						// places, using the company's receiving and payment settings.
						param.setInside(trade.getBAIKYAKU_ZEI_KBN() == TaxCalcType.IN.value);
						param.setAmount(detail.getSWK_IN_KIN());
						param.setTax(zeiMst);
						param.setDigit(keyCurrency.getDecimalPoint());
						param.setReceivingFunction(getCompany().getAccountConfig().getReceivingFunction());
						param.setPaymentFunction(getCompany().getAccountConfig().getPaymentFunction());

						ruikeiZeiKin = calculator.calculateTax(param);

						detail.setSWK_IN_ZEI_KIN(ruikeiZeiKin);

						if (isOwnSlip) {
							detail.setSWK_ZEI_KIN(ruikeiZeiKin);
						} else {
							// 機能通貨建ての場合更に機能通貨建ての税金も計算する
							param.setAmount(detail.getSWK_KIN());
							param.setDigit(functionlCurrency.getDecimalPoint());

							funcRuikeiZeiKin = calculator.calculateTax(param);
							detail.setSWK_ZEI_KIN(funcRuikeiZeiKin);
						}
					}

				} else {
					detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

					// 購買の課税取引フラグを見て消費税コードを保持する
					if (ruikeiKmk.getPreferedItem().isUsePurchaseTaxation()) { // 累計償却額 ： 購買の課税取引フラグ
						detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
					}
				}

				detail.setHAS_DATE(trade.getTRANSACT_DATE());

				slip.addDetail(detail);
			}

			// 減損累計を借方計上(ただし、0 の場合には計上しない）
			if (trade.getDEC_GENSON_COST() != null && trade.getDEC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {
				detail = getDefaultDetail(keyCurrency, trade);

				detail.setDC(Dc.DEBIT);

				Item genAiteKmk = super.getItem(assetKind.getKAI_CODE(),
					assetKind.getGENSON_AIT_KMK_CODE(), assetKind.getGENSON_AIT_HKM_CODE(), assetKind
						.getGENSON_AIT_UKM_CODE());
				if (genAiteKmk == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10647" });
				}

				// 設定
				setItem(detail, genAiteKmk);

				detail.setSWK_DEP_CODE(trade.getDEP_CODE());
				detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
				detail.setSWK_KIN(funcTrade.getDEC_GENSON_COST().abs());
				detail.setSWK_IN_KIN(trade.getDEC_GENSON_COST().abs());

				setTri(genAiteKmk, trade, detail); // 取引先

				setKnr(genAiteKmk, config, trade, detail); // 管理

				if (genAiteKmk.getPreferedItem().isUseSalesTaxation()) {

					detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
					detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());

					// This mirrors the accumulated-depreciation branch: the computed key and
					// functional taxes are kept in gensonRuikeiZeiKin and funcGensonRuikeiZeiKin
					// for the asset line's total.
					if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {

						// 課税金額計算
						TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
						param.setInside(trade.getBAIKYAKU_ZEI_KBN() == TaxCalcType.IN.value);
						param.setAmount(detail.getSWK_IN_KIN());
						param.setTax(zeiMst);
						param.setDigit(keyCurrency.getDecimalPoint());
						param.setReceivingFunction(getCompany().getAccountConfig().getReceivingFunction());
						param.setPaymentFunction(getCompany().getAccountConfig().getPaymentFunction());

						gensonRuikeiZeiKin = calculator.calculateTax(param);

						detail.setSWK_IN_ZEI_KIN(gensonRuikeiZeiKin);

						if (isOwnSlip) {
							detail.setSWK_ZEI_KIN(gensonRuikeiZeiKin);
						} else {
							// 機能通貨建ての場合更に機能通貨建ての税金も計算する
							param.setAmount(detail.getSWK_KIN());
							param.setDigit(functionlCurrency.getDecimalPoint());

							funcGensonRuikeiZeiKin = calculator.calculateTax(param);
							detail.setSWK_ZEI_KIN(funcGensonRuikeiZeiKin);
						}
					}

				} else {
					detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

					// 購買の課税取引フラグを見て消費税コードを保持する
					if (genAiteKmk.getPreferedItem().isUsePurchaseTaxation()) {
						detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE());
					}
				}

				detail.setHAS_DATE(trade.getTRANSACT_DATE());
				slip.addDetail(detail);
			}
		}

		// 売却代金（税込）を借方計上
		if (trade.getJYOBAIKYAKU_KIN().add(trade.getBAIKYAKU_ZEI_KIN()).compareTo(BigDecimal.ZERO) != 0) {

			detail = getDefaultDetail(keyCurrency, trade);
			detail.setDC(Dc.DEBIT);

			Item baiKmk = super.getItem(assetKind.getKAI_CODE(), assetKind.getBAI_KMK_CODE(), assetKind
				.getBAI_HKM_CODE(), assetKind.getBAI_UKM_CODE());

			if (baiKmk == null) {
				throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04146" });
			}

			// 設定
			setItem(detail, baiKmk);

			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
			detail.setSWK_KIN(funcTrade.getJYOBAIKYAKU_KIN().add(funcTrade.getBAIKYAKU_ZEI_KIN()).abs());
			detail.setSWK_IN_KIN(trade.getJYOBAIKYAKU_KIN().add(trade.getBAIKYAKU_ZEI_KIN()).abs());

			setTri(baiKmk, trade, detail); // 取引先
			setKnr(baiKmk, config, trade, detail); // 管理

			// This line never carries a tax division. A sales-taxable item takes the control
			// record's sell tax code and name; otherwise a purchase-taxable item takes the buy
			// code and name.
			detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			if (baiKmk.getPreferedItem().isUseSalesTaxation()) { // 消費税の税区分

				detail.setSWK_ZEI_CODE(faControl.getSELL_ZEI_CODE()); // 消費税コード
				detail.setSWK_ZEI_NAME(faControl.getSELL_ZEI_NAME_S()); // 消費税名称

			} else if (baiKmk.getPreferedItem().isUsePurchaseTaxation()) {

				detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE()); // 消費税コード
				detail.setSWK_ZEI_NAME(faControl.getBUY_ZEI_NAME_S()); // 消費税名称
			}

			detail.setHAS_DATE(trade.getTRANSACT_DATE());

			// レート設定
			if (isOwnSlip) {
				detail.setSWK_CUR_RATE(BigDecimal.ONE);
			} else {
				// 自国通貨以外の場合
				BigDecimal funcRate = this.getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
				detail.setSWK_CUR_RATE(funcRate);
			}

			slip.addDetail(detail);
		}

		// 売却損益
		BigDecimal sellPl = trade.getJYOBAIKYAKU_KIN().abs().subtract(trade.getDEC_BOKA_COST().abs());
		// funcSellPl supplies the functional amount only for own-currency slips; foreign slips
		// convert sellPl at the looked-up rate instead.
		BigDecimal funcSellPl = funcTrade.getJYOBAIKYAKU_KIN().abs().subtract(funcTrade.getDEC_BOKA_COST().abs());

		if (sellPl.compareTo(BigDecimal.ZERO) != 0) {

			detail = getDefaultDetail(keyCurrency, trade);

			// 売却額が簿価を上回る場合（売却益）は貸方、
			// 下回る場合（売却損）は借方となる。

			Item profitKmk = null;
			// 貸方の場合
			if (sellPl.compareTo(BigDecimal.ZERO) > 0) {

				detail.setDC(Dc.CREDIT);

				// 売却益科目を設定
				profitKmk = super.getItem(assetKind.getKAI_CODE(), assetKind.getBAI_EKI_KMK_CODE(),
					assetKind.getBAI_EKI_HKM_CODE(), assetKind.getBAI_EKI_UKM_CODE());

				if (profitKmk == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04147" });
				}

			} else { // 借方の場合

				detail.setDC(Dc.DEBIT);

				profitKmk = super
					.getItem(assetKind.getKAI_CODE(), assetKind.getBAI_SON_KMK_CODE(), assetKind
						.getBAI_SON_HKM_CODE(), assetKind.getBAI_SON_UKM_CODE());

				if (profitKmk == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04148" });
				}
			}

			// 設定
			setItem(detail, profitKmk);

			detail.setSWK_DEP_CODE(trade.getDEP_CODE());
			detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());

			if (isOwnSlip) {
				detail.setSWK_CUR_RATE(BigDecimal.ONE);
				detail.setSWK_KIN(funcSellPl.abs());
				detail.setSWK_IN_KIN(sellPl.abs());
			} else {

				// 自国通貨以外の場合
				BigDecimal funcRate = this.getRate(keyCurrency.getCode(), trade.getTRANSACT_DATE());
				detail.setSWK_CUR_RATE(funcRate);

				TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
				// The conversion type is the opposite of the company setting, because the
				// key-currency amount is passed as the foreign amount to produce the functional
				// amount. The result is rounded to the functional currency's decimal places.
				exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
					? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
				exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
				exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
				exchangeParam.setRate(funcRate);
				exchangeParam.setForeignAmount(sellPl.abs());

				// 機能通貨の金額
				detail.setSWK_KIN(calculator.exchangeKeyAmount(exchangeParam));
				detail.setSWK_IN_KIN(sellPl.abs());
			}

			setTri(profitKmk, trade, detail); // 取引先

			setKnr(profitKmk, config, trade, detail); // 管理
			// The gain/loss line always carries the trade's sale tax division and code, with the
			// name taken from the tax master loaded above.
			detail.setSWK_ZEI_KBN(trade.getBAIKYAKU_ZEI_KBN());
			detail.setSWK_ZEI_CODE(trade.getBAIKYAKU_ZEI_CODE());
			detail.setSWK_ZEI_NAME(zeiMst.getName());

			// 税金
			if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {

				// The key-currency tax is the trade's recorded sale tax as is. The functional tax
				// converts that figure at the rate already stored on this line, using the same
				// inverted conversion as the amount.
				plZeiKin = trade.getBAIKYAKU_ZEI_KIN();

				detail.setSWK_IN_ZEI_KIN(plZeiKin);
				if (isOwnSlip) {
					detail.setSWK_ZEI_KIN(plZeiKin);
				} else {

					TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
					exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
						? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
					exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
					exchangeParam
						.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
					exchangeParam.setRate(detail.getSWK_CUR_RATE());
					exchangeParam.setForeignAmount(trade.getBAIKYAKU_ZEI_KIN());

					// 機能通貨の金額
					funcPlZeiKin = calculator.exchangeKeyAmount(exchangeParam);
					detail.setSWK_ZEI_KIN(funcPlZeiKin);
				}
			}

			detail.setHAS_DATE(trade.getTRANSACT_DATE());

			slip.addDetail(detail);
		}

		// 消費税金額設定
		// 資産科目に消費税が立っている場合
		if (kosKmk.getPreferedItem().isUseSalesTaxation()) {
			// 課税金額計算
			kokZeiKin = trade.getBAIKYAKU_ZEI_KIN().abs();
			kokZeiKin = kokZeiKin.add(ruikeiZeiKin);
			kokZeiKin = kokZeiKin.add(gensonRuikeiZeiKin);

			funcKokZeiKin = funcTrade.getBAIKYAKU_ZEI_KIN().abs();
			funcKokZeiKin = funcKokZeiKin.add(funcRuikeiZeiKin);
			funcKokZeiKin = funcKokZeiKin.add(funcGensonRuikeiZeiKin);

			if (sellPl.compareTo(BigDecimal.ZERO) > 0) {
				// 売却益の場合
				kokZeiKin = kokZeiKin.subtract(plZeiKin);
				funcKokZeiKin = funcKokZeiKin.subtract(funcPlZeiKin);
			} else {
				// 売却損の場合
				kokZeiKin = kokZeiKin.add(plZeiKin);
				funcKokZeiKin = funcKokZeiKin.add(funcPlZeiKin);
			}

			// 資産科目明細に課税金額を設定する
			SWK_DTL kokDetail = kosDetail;
			// Only writes when the asset line has a nonzero amount.
			if (!DecimalUtil.isZero(kokDetail.getSWK_KIN())) {
				// The asset line's functional tax uses the functional total only on foreign slips;
				// the key total is always stored as SWK_IN_ZEI_KIN.
				if (isOwnSlip) {
					kokDetail.setSWK_ZEI_KIN(kokZeiKin);
				} else {
					kokDetail.setSWK_ZEI_KIN(funcKokZeiKin);
				}

				kokDetail.setSWK_IN_ZEI_KIN(kokZeiKin);
			}
		}

		// 圧縮方式が2の場合、圧縮積立金を取り崩す
		if (trade.getASSYUKU_METHOD() == 2) {
			// 借方：圧縮積立金
			{
				detail = getDefaultDetail(keyCurrency, trade);
				detail.setDC(Dc.DEBIT);

				Item assyukuResv = super.getItem(assetKind.getKAI_CODE(), assetKind
					.getASSYUKU_RESV_KMK_CODE(), assetKind.getASSYUKU_RESV_HKM_CODE(), assetKind
					.getASSYUKU_RESV_UKM_CODE());

				if (assyukuResv == null) {
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10804" });
				}

				// 設定
				setItem(detail, assyukuResv);
				detail.setSWK_DEP_CODE(trade.getDEP_CODE());
				detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
				detail.setSWK_KIN(funcTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
				detail.setSWK_IN_KIN(trade.getDEC_ASSYUKU_BOKA_RESV().abs());

				setTri(assyukuResv, trade, detail); // 取引先
				setKnr(assyukuResv, config, trade, detail); // 管理

				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

				// Like the proceeds line, both reserve lines have tax division NONE and only take
				// the control record's sell or buy tax code and name, sales taking precedence.
				if (assyukuResv.getPreferedItem().isUseSalesTaxation()) {
					detail.setSWK_ZEI_CODE(faControl.getSELL_ZEI_CODE()); // 消費税コード
					detail.setSWK_ZEI_NAME(faControl.getSELL_ZEI_NAME_S()); // 消費税名称

				} else if (assyukuResv.getPreferedItem().isUsePurchaseTaxation()) {
					detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE()); // 消費税コード
					detail.setSWK_ZEI_NAME(faControl.getBUY_ZEI_NAME_S()); // 消費税名称
				}
				detail.setHAS_DATE(trade.getTRANSACT_DATE());

				slip.addDetail(detail);
			}
			// 貸方：圧縮積立金の相手科目
			{
				detail = getDefaultDetail(keyCurrency, trade);
				detail.setDC(Dc.CREDIT);

				Item assyukuAite = super.getItem(assetKind.getKAI_CODE(), assetKind
					.getASSYUKU_RESV_AITE_KMK_CODE(), assetKind.getASSYUKU_RESV_AITE_HKM_CODE(), assetKind
					.getASSYUKU_RESV_AITE_UKM_CODE());

				if (assyukuAite == null) {
					// The message argument for this item joins two looked-up words instead of
					// passing a single word key as the other lookups do.
					throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(),
						getWord("C10805") + getWord("C03206") });
				}

				// 設定
				setItem(detail, assyukuAite);
				detail.setSWK_DEP_CODE(trade.getDEP_CODE());
				detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
				detail.setSWK_KIN(funcTrade.getDEC_ASSYUKU_BOKA_RESV().abs());
				detail.setSWK_IN_KIN(trade.getDEC_ASSYUKU_BOKA_RESV().abs());

				setTri(assyukuAite, trade, detail); // 取引先
				setKnr(assyukuAite, config, trade, detail); // 管理

				detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

				if (assyukuAite.getPreferedItem().isUseSalesTaxation()) {
					detail.setSWK_ZEI_CODE(faControl.getSELL_ZEI_CODE()); // 消費税コード
					detail.setSWK_ZEI_NAME(faControl.getSELL_ZEI_NAME_S()); // 消費税名称

				} else if (assyukuAite.getPreferedItem().isUsePurchaseTaxation()) {
					detail.setSWK_ZEI_CODE(faControl.getBUY_ZEI_CODE()); // 消費税コード
					detail.setSWK_ZEI_NAME(faControl.getBUY_ZEI_NAME_S()); // 消費税名称
				}
				detail.setHAS_DATE(trade.getTRANSACT_DATE());

				slip.addDetail(detail);
			}
		}

		// buildSlip runs after all details are appended; for a negative acquisition cost, the
		// built slip is replaced by its reversal, which turns the absolute amounts set above into
		// opposite entries.
		slip = buildSlip(slip, isEntry);

		if (trade.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
			// マイナス資産の場合、伝票を反対仕訳にする
			slip = createCancelSlip(slip);
		}

		return slip;
	}

	/**
	 * 取引先をセットする<br>
	 * 基本的にはItem.PreferedItem.useCustomerの値によって、設定する。<br>
	 * 売却時の場合、SELL_TRI_CODEを設定する<br>
	 *
	 * @param item 勘定科目
	 * @param trade 取引情報
	 * @param detail 明細
	 */
	@Override
	public void setTri(Item item, FaTradeDtl trade, SWK_DTL detail) {

		// Only items that use customers receive the buyer's code and name from the trade; for
		// other items the detail's customer fields are left as they are.
		if (item.getPreferedItem().isUseCustomer()) {
			detail.setSWK_TRI_CODE(trade.getSELL_TRI_CODE());
			detail.setSWK_TRI_NAME(trade.getSELL_TRI_NAME());
		}
	}

}
