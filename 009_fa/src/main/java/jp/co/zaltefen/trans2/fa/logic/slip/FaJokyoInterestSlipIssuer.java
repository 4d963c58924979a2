/*
 * Builds a journal slip for interest on assets in business use from a list of trade details. The
 * debit (interest) and credit (in-use asset) accounts are looked up from the first detail's asset
 * kind, and a missing account stops the build. Each detail not in the functional-currency book
 * then adds a balanced debit and credit line. The key-currency amount on each line comes from the
 * matching functional-currency detail, and the input-currency amount comes from the detail itself.
 * getDepreciationTrade separately folds a list into one detail that sums INC_DEPR_COST.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 事業供用利息伝票作成
 */
public class FaJokyoInterestSlipIssuer extends FaSlipIssuer {

    @Override
    public Slip getSlip(Company company, User user, List<FaTradeDtl> list, boolean isWorkFlow) throws Exception {

        FaConfig fc = super.getFaConfig();

        // The asset kind, company code and transaction date are all taken from the first detail,
        // so the list must not be empty; an empty list fails here with an index exception.
        FaAssetKindMst assetKindMst = super.getAssetKind(list.get(0));

        // 会計帳簿.基軸通貨
        Currency key = company.getAccountConfig().getKeyCurrency();

        // 固定資産管理情報
        FaControll faControll = super.getFaControll(list.get(0).getKAI_CODE());

        // 事業供用資産設定
        Item temp = null;

        temp = super.getItem(assetKindMst.getKAI_CODE(), assetKindMst.getJOKYO_KMK_CODE(),
            assetKindMst.getJOKYO_HKM_CODE(), assetKindMst.getJOKYO_UKM_CODE());

        // Without an in-use asset account nothing has been built yet, so the exception ends the
        // whole slip; it carries the asset kind code and a word code naming the missing setting.
        if (temp == null) {
            throw new TException("W01130", new Object[] { assetKindMst.getASSETKIND_CODE(), "C10814" });
        }

        Item joukyouSotoku = temp; // 事業供用資産

        // 利息設定
        temp = super.getItem(assetKindMst.getKAI_CODE(), assetKindMst.getRISOKU_KMK_CODE(),
            assetKindMst.getRISOKU_HKM_CODE(), assetKindMst.getRISOKU_UKM_CODE());

        // The interest account is checked the same way, with its own word code.
        if (temp == null) {
            throw new TException("W01130", new Object[] { assetKindMst.getASSETKIND_CODE(), "C10817" });
        }

        Item knmItem = temp;

        // 伝票取得
        Slip oneSlip = getDefaultSlip(company, user, list.get(0));

        // 伝票摘要
        String tek = DateUtil.toYMString(list.get(0).getTRANSACT_DATE()) + getWord("C10818");
        // The same summary, the year-month of the first detail's date plus a fixed word, is also
        // reused as the line summary for every line.
        oneSlip.getHeader().setSWK_TEK(tek);

        // 伝票明細作成
        for (FaTradeDtl dtl : list) {

            // 機能通貨分
            FaTradeDtl funcDtl = new FaTradeDtl();

            // 機能通貨帳簿の明細は対象外
            if (dtl.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
                // Functional-currency book rows never become slip lines themselves; they are only
                // read below as the source of key-currency amounts.
                continue;
            }

            // 明細
            SWK_DTL oneDtl = null;

            // When isOwnSlip is false, the whole list is scanned for a functional-currency detail
            // with the same asset number, sub number, department, charge department and asset
            // kind. If several match, the last one wins. If none matches, funcDtl stays the fresh
            // empty instance created above.
            if (!isOwnSlip) {

                // 同じ資産・部門に対応する機能通貨の明細を取得する
                for (FaTradeDtl func : list) {

                    if (func.getASSET_NO().equals(dtl.getASSET_NO())
                        && func.getASSET_SUB_NO().equals(dtl.getASSET_SUB_NO())
                        && func.getDEP_CODE().equals(dtl.getDEP_CODE())
                        && func.getCHARGE_DEP_CODE().equals(dtl.getCHARGE_DEP_CODE())
                        && func.getASSETKIND_CODE().equals(dtl.getASSETKIND_CODE())
                        && func.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {

                        funcDtl = func;
                    }
                }
            } else {
                // Otherwise the detail supplies both the key-currency amount and the
                // input-currency amount.
                funcDtl = dtl;
            }

            // 借方
            oneDtl = getDefaultDetail(key, dtl);

            // 貸借区分
            oneDtl.setDC(Dc.DEBIT);

            // 科目設定
            setItem(oneDtl, knmItem);

            // 部門コード
            oneDtl.setSWK_DEP_CODE(dtl.getCHARGE_DEP_CODE());
            // The debit line is booked to the charge department, while the credit line is booked
            // to the owning department.
            oneDtl.setSWK_DEP_NAME(dtl.getCHARGE_DEP_NAME());

            // 貸借金額
            oneDtl.setSWK_KIN(funcDtl.getINC_DEPR_COST());
            // 入力通貨
            oneDtl.setSWK_IN_KIN(dtl.getINC_DEPR_COST());
            // 行摘要
            oneDtl.setSWK_GYO_TEK(tek);

            // 取引先
            setTri(knmItem, dtl, oneDtl);

            // 管理情報
            setKnr(knmItem, fc, dtl, oneDtl);

            // 消費税設定
            oneDtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            // 消費税情報
            setConsumptionTax(oneDtl, knmItem, faControll);

            // 発生日
            oneDtl.setHAS_DATE(dtl.getTRANSACT_DATE());

            // 明細を追加
            oneSlip.addDetail(oneDtl);

            // 貸方
            oneDtl = getDefaultDetail(key, dtl);

            // 貸借区分
            oneDtl.setDC(Dc.CREDIT);

            // 科目設定
            setItem(oneDtl, joukyouSotoku);

            // 部門コード
            oneDtl.setSWK_DEP_CODE(dtl.getDEP_CODE());
            // Both lines take the same two amounts, so each pair balances. For example, a
            // functional match of 150 and an input amount of 1000 give a debit of 150/1000 and a
            // credit of 150/1000.
            oneDtl.setSWK_DEP_NAME(dtl.getDEP_NAME_S());

            // 貸借金額
            oneDtl.setSWK_KIN(funcDtl.getINC_DEPR_COST());
            // 入力通貨
            oneDtl.setSWK_IN_KIN(dtl.getINC_DEPR_COST());
            // 行摘要
            oneDtl.setSWK_GYO_TEK(tek);

            // 取引先
            setTri(joukyouSotoku, dtl, oneDtl);

            // 管理情報
            setKnr(joukyouSotoku, fc, dtl, oneDtl);

            // 消費税設定
            oneDtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            // 消費税情報
            setConsumptionTax(oneDtl, joukyouSotoku, faControll);

            // 発生日
            oneDtl.setHAS_DATE(dtl.getTRANSACT_DATE());

            // 明細を追加
            oneSlip.addDetail(oneDtl);
        }

        // 最終整形・調整
        oneSlip = buildSlip(oneSlip, isWorkFlow);

        // The returned slip is the one produced by buildSlip, not necessarily the same object
        // created by getDefaultSlip.
        return oneSlip;
    }

    /**
     * 減価償却を合計した項目を持つFaTradeDtlを取得する
     * 
     * @param list 取引明細リスト
     * @return 減価償却額合計を持つFaTradeDtl
     */
    public FaTradeDtl getDepreciationTrade(List<FaTradeDtl> list) {
        // An empty list returns this blank instance unchanged.
        FaTradeDtl temp = new FaTradeDtl();

        // Each pass overwrites the identifying, department, management and date fields, so these
        // end up holding the last detail's values.
        for (FaTradeDtl dtl : list) {
            temp.setKAI_CODE(dtl.getKAI_CODE());
            temp.setASSETKIND_CODE(dtl.getASSETKIND_CODE());
            temp.setTRANSACT_DATE(dtl.getTRANSACT_DATE());

            temp.setASSET_NO(dtl.getASSET_NO());
            temp.setASSET_SUB_NO(dtl.getASSET_SUB_NO());
            temp.setDEP_CODE(dtl.getDEP_CODE());
            temp.setDEP_NAME_S(dtl.getDEP_NAME_S());
            temp.setCHARGE_DEP_CODE(dtl.getCHARGE_DEP_CODE());
            temp.setCHARGE_DEP_NAME(dtl.getCHARGE_DEP_NAME());
            temp.setCHARGE_DEP_CODE(dtl.getCHARGE_DEP_CODE());
            temp.setCHARGE_DEP_NAME(dtl.getCHARGE_DEP_NAME());

            temp.setKNR_CODE_1(dtl.getKNR_CODE_1());
            temp.setKNR_CODE_2(dtl.getKNR_CODE_2());
            temp.setKNR_CODE_3(dtl.getKNR_CODE_3());

            temp.setKNR_NAME_1(dtl.getKNR_NAME_1());
            temp.setKNR_NAME_2(dtl.getKNR_NAME_2());
            temp.setKNR_NAME_3(dtl.getKNR_NAME_3());

            // Only INC_DEPR_COST accumulates; for example, costs of 100 and 50 give 150. Both
            // sides go through avoidNull, so a missing amount does not stop the sum.
            temp.setINC_DEPR_COST(DecimalUtil.avoidNull(temp.getINC_DEPR_COST()).add(
                DecimalUtil.avoidNull(dtl.getINC_DEPR_COST())));

            temp.setSYUTOKU_DATE(dtl.getSYUTOKU_DATE());
            temp.setACCOUNT_BOOK_FLG(dtl.getACCOUNT_BOOK_FLG());
        }

        return temp;
    }
}
