/*
 * Builds the acquisition journal slip for one fixed asset from its trade rows: the row whose book
 * number is the key-currency value drives the slip, and any other row supplies the
 * reference-currency amounts. When the inherited isOwnSlip flag is set, SWK_KIN is filled from the
 * key-currency row; otherwise it comes from the other row. SWK_IN_KIN always comes from the
 * key-currency row. A debit line on the acquisition account and a credit line on the payment
 * account are always built. Compression method 1 or 2 adds two more lines. A negative acquisition
 * cost makes the result a cancel slip, either of the slip already issued under the stored slip
 * number or of the newly built one.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 固定資産伝票発行(取得)
 */
public class FaAcquisitionSlipIssuer extends FaSlipIssuer {

    /**
     * 伝票生成
     * 
     * @param company 会社情報
     * @param user ユーザ
     * @param trades 固定資産伝票生成情報
     * @param isEntry 起票者と承認者が同じ場合の対応
     * @return 伝票
     * @throws Exception
     */
    @Override
    public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {

        // 機軸金額のトランザクションを取得
        FaTradeDtl trade = null;

        // 参照用換算金額のトランザクションを取得
        FaTradeDtl funcTrade = null;

        // Each row whose SWK_BOOK_NO equals the key-currency value becomes trade and every other
        // row becomes funcTrade, so with duplicates the last one wins. A key-currency row must be
        // present, because trade is dereferenced below without a null check.
        for (FaTradeDtl t : trades) {

            if (t.getSWK_BOOK_NO() == CurrencyType.KEY.value) {
                trade = t;
            } else {
                funcTrade = t;
            }
        }

        FaConfig config = super.getFaConfig();

        // 資産種類を取得
        FaAssetKindMst assetKind = super.getAssetKind(trade);

        // 通貨を取得
        Currency keyCurrency = company.getAccountConfig().getKeyCurrency();

        // 固定資産コントロール
        FaControll faControl = super.getFaControll(trade.getKAI_CODE());

        // 伝票情報を設定する
        Slip slip = getDefaultSlip(company, user, trade);

        // For an own-currency slip, every later read of funcTrade uses the key-currency row, so a
        // list with no reference row still works.
        if (isOwnSlip) {
            funcTrade = trade;
        }

        // A negative acquisition cost is treated as a reversal: the method first tries to cancel
        // the slip already issued for this asset.
        if (trade.getINC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {

            // The stored slip number is read from trade for an own-currency slip and from
            // funcTrade otherwise; without a number, the code goes on to build new lines.
            if ((isOwnSlip && !Util.isNullOrEmpty(trade.getDEN_NO()))
                || (!isOwnSlip && !Util.isNullOrEmpty(funcTrade.getDEN_NO()))) {

                SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
                SlipCondition param = new SlipCondition();

                if (isOwnSlip) {

                    param.setSlipNo(trade.getDEN_NO());
                } else {

                    param.setSlipNo(funcTrade.getDEN_NO());
                }

                // ヘッダ検索
                List<SWK_HDR> hdrs = slipManager.getHeader(param);
                // Only the first header found is used. Its adjustment kind decides the account
                // book and book number used to load the full slip.
                if (hdrs != null && !hdrs.isEmpty()) {

                    // 伝票区分
                    AccountBook accountBook = AccountBook.get(hdrs.get(0).getSWK_ADJ_KBN());

                    param.setAccountBook(new AccountBook[] { accountBook });

                    // An OWN adjustment kind loads the key-currency book and any other kind loads
                    // the functional book, so the details match the ledger of that header.
                    if (AccountBook.OWN.equals(accountBook)) {
                        param.setBookNo(CurrencyType.KEY.value);

                    } else {
                        param.setBookNo(CurrencyType.FUNCTIONAL.value);
                    }

                    // 伝票の取得
                    Slip oldSlip = slipManager.getSlip(hdrs.get(0), param);

                    // When the old slip has no details, nothing is returned here. The code falls
                    // through, builds new lines, and converts them with createCancelSlip at the
                    // end.
                    if (oldSlip != null && oldSlip.getDetails() != null && oldSlip.getDetails().size() > 0) {

                        Slip cancelSlip = oldSlip.toCancelSlip();

                        // 伝票番号は「資産番号」-「資産枝番」
                        cancelSlip.getHeader().setSWK_DEN_DATE(trade.getTRANSACT_DATE());
                        // The cancel slip is renumbered from the asset, for example asset number
                        // A001 with sub number 2 gives slip number A001-2, and it is dated on the
                        // transaction date.
                        cancelSlip.getHeader().setSWK_DEN_NO(trade.getASSET_NO() + "-" + trade.getASSET_SUB_NO());
                        cancelSlip.getHeader().setSWK_INP_DATE(null);
                        cancelSlip.getHeader().setINP_DATE(null);
                        // The cancel goes through buildSlip in ENTRY state, the same as a new
                        // slip, before it is returned.
                        cancelSlip.getHeader().setSlipState(SlipState.ENTRY);
                        cancelSlip = buildSlip(cancelSlip, isEntry);
                        cancelSlip.synchDetails();

                        return cancelSlip;
                    }
                }
            }
        }

        // 明細を設定する(贷借方:借方(D)、金額区分:本体金額)
        SWK_DTL detail = getDefaultDetail(keyCurrency, trade);
        // First line: debit of the asset's acquisition account.
        detail.setDC(Dc.DEBIT);

        // 取得科目の取得
        Item kosKmk = super.getItem(assetKind.getKAI_CODE(), assetKind.getKOS_KMK_CODE(),
            assetKind.getKOS_HKM_CODE(), assetKind.getKOS_UKM_CODE());

        // A missing account in the asset kind master stops the whole slip with W01130, naming the
        // asset kind and the word key of the account.
        if (kosKmk == null) {
            throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04144" });
        }

        // 科目情報を明細に設定する
        setItem(detail, kosKmk);

        // The debit side uses getDepCode and getDepName, while the credit side uses the
        // overridable payment-department hooks.
        detail.setSWK_DEP_CODE(getDepCode(trade));
        detail.setSWK_DEP_NAME(getDepName(trade));

        // 本体金額＆機軸通貨金額を取得
        BigDecimal kin = trade.getINC_SYUTOKU_COST().abs();
        BigDecimal fnctKin = funcTrade.getINC_SYUTOKU_COST().abs();

        // Under direct compression (method 1), the compression reserve is added to the debit. For
        // example, a cost of 1,000 with a reserve of 300 gives kin 1,300, and a matching credit of
        // 300 on the same account is added further down.
        if (trade.getASSYUKU_METHOD() == 1) {

            kin = kin.add(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs()); // 本体金額+圧縮記帳金額
            fnctKin = fnctKin.add(funcTrade.getINC_ASSYUKU_SYUTOKU_RESV().abs()); // 本体金額+圧縮記帳金額
        }

        // 機軸となる通貨情報を取得
        if (isOwnSlip) {
            // SWK_KIN takes the key-currency amount for an own-currency slip and the reference
            // amount otherwise, while SWK_IN_KIN below always keeps the key-currency amount.
            detail.setSWK_KIN(kin);
        } else {
            detail.setSWK_KIN(fnctKin);
        }

        // 明細・本体金額
        detail.setSWK_IN_KIN(kin);

        // 消費税情報
        detail.setSWK_ZEI_KBN(trade.getSYUTOKU_ZEI_KBN());
        // The debit line carries the acquisition tax classification, code and name of the
        // key-currency row.
        detail.setSWK_ZEI_CODE(trade.getSYUTOKU_ZEI_CODE());
        detail.setSWK_ZEI_NAME(trade.getSYUTOKU_ZEI_NAME());

        if (isOwnSlip) {
            // Tax amount follows the same rule as SWK_KIN: key-currency row for an own-currency
            // slip, reference row otherwise.
            detail.setSWK_ZEI_KIN(trade.getSYUTOKU_ZEI_KIN().abs()); // 機軸通貨
        } else {
            detail.setSWK_ZEI_KIN(funcTrade.getSYUTOKU_ZEI_KIN().abs()); // 参照用換算通貨
        }

        detail.setSWK_IN_ZEI_KIN(trade.getSYUTOKU_ZEI_KIN().abs()); // 明細通貨

        // 取引先区分/取引先コード
        setTri(kosKmk, trade, detail);

        // 管理情報
        setKnr(kosKmk, config, trade, detail);

        // 発生日
        detail.setHAS_DATE(trade.getTRANSACT_DATE());

        // The debit must be added before the credit so that lines keep the debit-then-credit
        // order.
        slip.addDetail(detail);

        // 明細を設定する(贷借方:貸方(C)、金額区分:本体金額)
        detail = getDefaultDetail(keyCurrency, trade);
        // Second line: credit of the payment account for the amount including tax.
        detail.setDC(Dc.CREDIT);

        Item kariKmk = super.getItem(assetKind.getKAI_CODE(), assetKind.getKARI_KMK_CODE(),
            assetKind.getKARI_HKM_CODE(), assetKind.getKARI_UKM_CODE());

        if (kariKmk == null) {
            throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C04145" });
        }

        setItem(detail, kariKmk);

        // getPaymentDepCode and getPaymentDepName are protected so subclasses can take the credit
        // department from another field.
        detail.setSWK_DEP_CODE(getPaymentDepCode(trade));
        detail.setSWK_DEP_NAME(getPaymentDepName(trade));

        // 機軸となる通貨情報を取得
        if (isOwnSlip) {
            // Credit equals the debit amount plus tax, for example 1,300 + 100 = 1,400, so it
            // balances the debit line and its tax.
            detail.setSWK_KIN(kin.add(trade.getSYUTOKU_ZEI_KIN().abs()));
        } else {
            detail.setSWK_KIN(fnctKin.add(funcTrade.getSYUTOKU_ZEI_KIN().abs()));
        }

        // 明細・本体金額
        detail.setSWK_IN_KIN(kin.add(trade.getSYUTOKU_ZEI_KIN().abs()));

        // 取引先区分/取引先コード
        setTri(kariKmk, trade, detail);

        // 管理情報
        setKnr(kariKmk, config, trade, detail);

        // 消費税区分 (仕訳明細の消費税区分に対して、常に対象外を出力)
        detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

        // 消費税
        setConsumptionTax(detail, kariKmk, faControl);

        // 発生日
        detail.setHAS_DATE(trade.getTRANSACT_DATE());

        // A trade whose compression method is neither 1 nor 2 ends with just these two lines.
        slip.addDetail(detail);

        // Reserve method (2): the reserve amount is credited to the compression reserve account
        // and debited to its counter account, a separate pair that leaves the acquisition lines
        // unchanged.
        if (trade.getASSYUKU_METHOD() == 2) {
            // 当期圧縮記帳額がある場合で圧縮記帳方法が積立金方式への資産増加分の明細を生成する
            // 明細を設定する(贷借方:貸方(C)、金額区分:本体金額：圧縮積立金)
            detail = getDefaultDetail(keyCurrency, trade);
            // Credit of the compression reserve account for the reserve amount only.
            detail.setDC(Dc.CREDIT);

            Item assyukuResv = super.getItem(assetKind.getKAI_CODE(), assetKind.getASSYUKU_RESV_KMK_CODE(),
                assetKind.getASSYUKU_RESV_HKM_CODE(), assetKind.getASSYUKU_RESV_UKM_CODE());

            if (assyukuResv == null) {
                throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10804" });
            }

            setItem(detail, assyukuResv);

            detail.setSWK_DEP_CODE(getDepCode(trade));
            detail.setSWK_DEP_NAME(getDepName(trade));

            // 機軸となる通貨情報を取得
            if (isOwnSlip) {
                detail.setSWK_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            } else {
                detail.setSWK_KIN(funcTrade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            }

            // 明細・本体金額
            detail.setSWK_IN_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());

            // 取引先区分/取引先コード
            setTri(assyukuResv, trade, detail);

            // 管理情報
            setKnr(assyukuResv, config, trade, detail);

            // 消費税
            setConsumptionTax(detail, assyukuResv, faControl);

            // 消費税区分を対象外(常に対象外を出力)
            detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            // 発生日
            detail.setHAS_DATE(trade.getTRANSACT_DATE());

            slip.addDetail(detail);

            // 明細を設定する(贷借方:借方(D)、金額区分:本体金額：圧縮積立金の相手科目)
            detail = getDefaultDetail(keyCurrency, trade);
            // Debit of the counter account for the same reserve amount, so this pair balances by
            // itself.
            detail.setDC(Dc.DEBIT);

            // 積立金方式への資産増加分の明細の仕訳情報
            Item assyukuAite = super.getItem(assetKind.getKAI_CODE(), assetKind.getASSYUKU_RESV_AITE_KMK_CODE(),
                assetKind.getASSYUKU_RESV_AITE_HKM_CODE(), assetKind.getASSYUKU_RESV_AITE_UKM_CODE());

            if (assyukuAite == null) {
                // Unlike the other checks, the message argument here is two looked-up words joined
                // together, not a single word key.
                throw new TException("W01130",
                    new Object[] { assetKind.getASSETKIND_CODE(), getWord("C10805") + getWord("C03206") });
            }

            setItem(detail, assyukuAite);

            detail.setSWK_DEP_CODE(getDepCode(trade));
            detail.setSWK_DEP_NAME(getDepName(trade));

            // 機軸となる通貨情報を取得
            if (isOwnSlip) {
                detail.setSWK_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            } else {
                detail.setSWK_KIN(funcTrade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            }

            // 明細・本体金額
            detail.setSWK_IN_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());

            // 取引先区分/取引先コード
            setTri(assyukuAite, trade, detail);

            // 管理情報
            setKnr(assyukuAite, config, trade, detail);

            // 消費税
            setConsumptionTax(detail, assyukuAite, faControl);

            // 消費税区分を対象外
            detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            // 発生日
            detail.setHAS_DATE(trade.getTRANSACT_DATE());

            slip.addDetail(detail);

        } else if (trade.getASSYUKU_METHOD() == 1) {
            // 当期圧縮記帳額がある場合で圧縮記帳方法が直接圧縮の場合の明細を生成する
            // 明細を設定する(贷借方:貸方(C)、金額区分:本体金額：取得科目)
            detail = getDefaultDetail(keyCurrency, trade);
            // Credit of the acquisition account for the reserve amount. It offsets the reserve
            // that was added into the first debit, so the asset is left at cost minus reserve.
            detail.setDC(Dc.CREDIT);

            setItem(detail, kosKmk);
            detail.setSWK_DEP_CODE(getDepCode(trade));
            detail.setSWK_DEP_NAME(getDepName(trade));

            // 機軸となる通貨情報を取得
            if (isOwnSlip) {
                detail.setSWK_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            } else {
                detail.setSWK_KIN(funcTrade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            }

            // 明細・本体金額
            detail.setSWK_IN_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());

            // 取引先区分/取引先コード
            setTri(kosKmk, trade, detail);

            // 管理情報
            setKnr(kosKmk, config, trade, detail);

            // 消費税
            setConsumptionTax(detail, kosKmk, faControl);

            // 消費税区分を対象外(常に対象外を出力)
            detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            // 発生日
            detail.setHAS_DATE(trade.getTRANSACT_DATE());

            slip.addDetail(detail);

            // 明細を設定する(贷借方:借方(D)、金額区分:本体金額：圧縮損)
            detail = getDefaultDetail(keyCurrency, trade);
            // Debit of the compression loss account for the reserve amount, so the two method-1
            // lines balance.
            detail.setDC(Dc.DEBIT);

            Item assyukuLoss = super.getItem(assetKind.getKAI_CODE(), assetKind.getASSYUKU_LOSS_KMK_CODE(),
                assetKind.getASSYUKU_LOSS_HKM_CODE(), assetKind.getASSYUKU_LOSS_UKM_CODE());

            if (assyukuLoss == null) {
                throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10806" });
            }

            setItem(detail, assyukuLoss);
            detail.setSWK_DEP_CODE(getDepCode(trade));
            detail.setSWK_DEP_NAME(getDepName(trade));

            // 機軸となる通貨情報を取得
            if (isOwnSlip) {
                detail.setSWK_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            } else {
                detail.setSWK_KIN(funcTrade.getINC_ASSYUKU_SYUTOKU_RESV().abs());
            }

            // 明細・本体金額
            detail.setSWK_IN_KIN(trade.getINC_ASSYUKU_SYUTOKU_RESV().abs());

            // 取引先区分/取引先コード
            setTri(assyukuLoss, trade, detail);

            // 管理情報
            setKnr(assyukuLoss, config, trade, detail);

            // 消費税
            setConsumptionTax(detail, assyukuLoss, faControl);

            // 消費税区分を対象外(常に対象外を出力)
            detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            // 発生日
            detail.setHAS_DATE(trade.getTRANSACT_DATE());

            slip.addDetail(detail);
        }

        // 共通処理を行う
        slip = buildSlip(slip, isEntry);

        // 取得額がマイナスの場合は取消伝票にする
        if (trade.getINC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
            // A negative cost with no cancellable earlier slip reaches here: the slip built from
            // absolute amounts is turned into its cancel form.
            slip = createCancelSlip(slip);
        }

        return slip;
    }

    /**
     * 支払部門名称
     * 
     * @param trade 仕訳情報
     * @return 支払部門名称
     */
    protected String getPaymentDepName(FaTradeDtl trade) {

        // Payment department name comes from the trade's DEP_NAME_S.
        return trade.getDEP_NAME_S();
    }

    /**
     * 支払部門コード
     * 
     * @param trade 仕訳情報
     * @return 支払部門コード
     */
    protected String getPaymentDepCode(FaTradeDtl trade) {

        // Payment department code comes from the trade's DEP_CODE.
        return trade.getDEP_CODE();
    }

    /**
     * 明細部分の伝票記処理
     * 
     * @param keyCurrency 基軸通貨情報
     * @param trade 固定資産トランザクション情報
     * @return 明細
     * @throws TException
     */
    @Override
    protected SWK_DTL getDefaultDetail(Currency keyCurrency, FaTradeDtl trade) throws TException {

        // Each line gets its occurrence date from the transaction date and its exchange rate from
        // the book in use.
        SWK_DTL detail = super.getDefaultDetail(keyCurrency, trade);

        // 発生日
        detail.setHAS_DATE(trade.getTRANSACT_DATE());

        // An own-currency slip uses rate 1, since SWK_KIN and SWK_IN_KIN are then both
        // key-currency amounts.
        if (isOwnSlip) {

            // レート
            detail.setSWK_CUR_RATE(BigDecimal.ONE);

        } else {

            // 換算用の場合、レートを取得する
            BigDecimal funcRate = getRate(keyCurrency.getCode(), trade.getHAS_DATE());

            // Otherwise, the rate comes from getRate, using the key-currency code and the trade's
            // HAS_DATE (not the TRANSACT_DATE set just above).
            detail.setSWK_CUR_RATE(funcRate);
        }

        return detail;
    }
}
