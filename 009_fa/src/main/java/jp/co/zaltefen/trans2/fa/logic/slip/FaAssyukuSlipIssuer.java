/*
 * Builds the slip that draws down compression reserves for a set of fixed-asset trade rows. It
 * first resolves the drawdown account and the reserve account from the asset kind of the first
 * row, throwing W01130 if either is missing. It then creates one slip header, dated and described
 * from that first row. For each key-currency row, it adds a credit on the drawdown account under
 * the charge department and a debit on the reserve account under the owning department, both for
 * INC_DEPR_COST. When the inherited isOwnSlip flag is not set, SWK_KIN comes from the matching
 * functional-book row. getDepreciationTrade merges rows into one, summing INC_DEPR_COST and
 * keeping the other fields of the last row.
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
 * 圧縮記帳取崩伝票発行
 */
public class FaAssyukuSlipIssuer extends FaSlipIssuer {

    /**
     * 伝票処理.
     * 
     * @param company 会社コード
     * @param user ユーザーコード
     * @param trades 固定資産伝票DAO
     * @param isEntry 起票者と承認者が同じ場合の対応
     * @return 伝票
     * @throws Exception
     */
    @Override
    public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {

        FaConfig config = super.getFaConfig();

        // 固定資産種類コードを取得し、固定資産種類マスタを取得する
        FaAssetKindMst assetKind = super.getAssetKind(trades.get(0));

        // 基軸通貨
        Currency keyCurrency = company.getAccountConfig().getKeyCurrency();

        // 固定資産コントロール
        FaControll faControl = super.getFaControll(trades.get(0).getKAI_CODE());

        // 固定資産種類マスタの圧縮記帳取崩科目、圧縮記帳取崩補助科目、圧縮記帳取崩内訳科目を取得する
        Item breakAssyuku = super.getItem(assetKind.getKAI_CODE(), assetKind.getBREAK_ASSYUKU_RESV_KMK_CODE(),
            assetKind.getBREAK_ASSYUKU_RESV_HKM_CODE(), assetKind.getBREAK_ASSYUKU_RESV_UKM_CODE());

        // Both accounts are resolved before any slip is built, so a master missing either one
        // fails without partial output.
        if (breakAssyuku == null) {
            throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10808" });
        }

        // 固定資産種類マスタの当期圧縮記帳額科目、当期圧縮記帳補助科目、当期圧縮記帳内訳科目を取得する
        Item assyuku = null;

        assyuku = super.getItem(assetKind.getKAI_CODE(), assetKind.getASSYUKU_RESV_KMK_CODE(),
            assetKind.getASSYUKU_RESV_HKM_CODE(), assetKind.getASSYUKU_RESV_UKM_CODE());

        if (assyuku == null) {
            throw new TException("W01130", new Object[] { assetKind.getASSETKIND_CODE(), "C10804" });
        }

        // 伝票情報を設定する
        Slip slip = getDefaultSlip(company, user, trades.get(0));

        // When the control flag is set, the header gets a settlement stage derived from the first
        // row, making the slip a closing entry.
        if (faControl.isAssyukuJournalSettltment()) {
            // 圧縮記帳を決算仕訳とする場合、決算区分を設定
            slip.getHeader().setSWK_KSN_KBN(getSettlementStage(company, trades.get(0)));
        }

        // The summary is the year-month of the first row's transaction date followed by a fixed
        // word. It is used on the header and on every line.
        String tek = DateUtil.toYMString(trades.get(0).getTRANSACT_DATE()) + getWord("C10807");

        // 仕訳摘要生成
        slip.getHeader().setSWK_TEK(tek);

        // Each detail pair is driven by a key-currency row; functional rows are read only as
        // partners.
        for (FaTradeDtl trade : trades) {

            FaTradeDtl funcTrade = new FaTradeDtl();

            // Functional-book rows are skipped here and read only through the match below.
            if (trade.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
                continue;
            }

            // The partner must share asset number, sub number, department, charge department and
            // asset kind, and be a functional-book row. The last match wins; with no match,
            // funcTrade stays a new, empty FaTradeDtl.
            if (!isOwnSlip) {

                for (FaTradeDtl t : trades) {

                    if (t.getASSET_NO().equals(trade.getASSET_NO())
                        && t.getASSET_SUB_NO().equals(trade.getASSET_SUB_NO())
                        && t.getDEP_CODE().equals(trade.getDEP_CODE())
                        && t.getCHARGE_DEP_CODE().equals(trade.getCHARGE_DEP_CODE())
                        && t.getASSETKIND_CODE().equals(trade.getASSETKIND_CODE())
                        && t.getSWK_BOOK_NO() == CurrencyType.FUNCTIONAL.value) {
                        funcTrade = t;
                    }
                }
            } else {
                funcTrade = trade;
            }

            SWK_DTL detail = getDefaultDetail(keyCurrency, trade);
            detail.setDC(Dc.CREDIT);
            setItem(detail, breakAssyuku);
            // The credit goes to the charge department and the debit goes to the asset's own
            // department.
            detail.setSWK_DEP_CODE(trade.getCHARGE_DEP_CODE());
            detail.setSWK_DEP_NAME(trade.getCHARGE_DEP_NAME());
            // SWK_KIN comes from the partner row, which is the same row for an own-currency slip,
            // while SWK_IN_KIN always uses the key-currency amount.
            detail.setSWK_KIN(funcTrade.getINC_DEPR_COST());
            detail.setSWK_IN_KIN(trade.getINC_DEPR_COST());
            detail.setSWK_GYO_TEK(tek);

            // 取引先区分/取引先コード
            setTri(breakAssyuku, trade, detail);

            // 管理情報
            setKnr(breakAssyuku, config, trade, detail);

            // Both lines are marked tax-exempt before setConsumptionTax runs.
            detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            setConsumptionTax(detail, breakAssyuku, faControl);

            detail.setHAS_DATE(trade.getTRANSACT_DATE()); // 発生日

            // The credit is added before the debit for each row, so lines alternate credit and
            // debit per asset.
            slip.addDetail(detail);

            detail = getDefaultDetail(keyCurrency, trade);
            detail.setDC(Dc.DEBIT);
            setItem(detail, assyuku);
            detail.setSWK_DEP_CODE(trade.getDEP_CODE());
            detail.setSWK_DEP_NAME(trade.getDEP_NAME_S());
            detail.setSWK_KIN(funcTrade.getINC_DEPR_COST());
            detail.setSWK_IN_KIN(trade.getINC_DEPR_COST());
            detail.setSWK_GYO_TEK(tek);

            // 取引先区分/取引先コード
            setTri(assyuku, trade, detail);

            // 管理情報
            setKnr(assyuku, config, trade, detail);

            detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

            setConsumptionTax(detail, assyuku, faControl);

            detail.setHAS_DATE(trade.getTRANSACT_DATE()); // 発生日

            slip.addDetail(detail);
        }

        // 共通処理を行う
        slip = buildSlip(slip, isEntry);

        return slip;
    }

    /**
     * 複数の仕訳情報を1件に集約する
     * 
     * @param trades 固定資産情報
     * @return 伝票に出力する仕訳情報
     */
    public FaTradeDtl getDepreciationTrade(List<FaTradeDtl> trades) {

        // An empty list returns this blank object.
        FaTradeDtl trade = new FaTradeDtl();

        // Every field except the amount is overwritten on each pass, so the merged row carries the
        // last row's values.
        for (FaTradeDtl oneTrade : trades) {
            trade.setKAI_CODE(oneTrade.getKAI_CODE());
            trade.setASSETKIND_CODE(oneTrade.getASSETKIND_CODE());
            trade.setTRANSACT_DATE(oneTrade.getTRANSACT_DATE());
            trade.setASSET_NO(oneTrade.getASSET_NO());
            trade.setASSET_SUB_NO(oneTrade.getASSET_SUB_NO());
            trade.setDEP_CODE(oneTrade.getDEP_CODE());
            trade.setDEP_NAME_S(oneTrade.getDEP_NAME_S());
            // 連動先と同じ部門で連動させる
            trade.setCHARGE_DEP_CODE(oneTrade.getCHARGE_DEP_CODE());
            trade.setCHARGE_DEP_NAME(oneTrade.getCHARGE_DEP_NAME());
            trade.setCHARGE_DEP_CODE(oneTrade.getCHARGE_DEP_CODE());
            trade.setCHARGE_DEP_NAME(oneTrade.getCHARGE_DEP_NAME());
            // 管理情報の設定
            trade.setKNR_CODE_1(oneTrade.getKNR_CODE_1());
            trade.setKNR_CODE_2(oneTrade.getKNR_CODE_2());
            trade.setKNR_CODE_3(oneTrade.getKNR_CODE_3());
            trade.setKNR_NAME_1(oneTrade.getKNR_NAME_1());
            trade.setKNR_NAME_2(oneTrade.getKNR_NAME_2());
            trade.setKNR_NAME_3(oneTrade.getKNR_NAME_3());
            // 取引金額
            trade.setINC_DEPR_COST(DecimalUtil.avoidNull(trade.getINC_DEPR_COST()).add(
                DecimalUtil.avoidNull(oneTrade.getINC_DEPR_COST())));
            // 取得日
            trade.setSYUTOKU_DATE(oneTrade.getSYUTOKU_DATE());
            // 換算帳簿区分
            trade.setACCOUNT_BOOK_FLG(oneTrade.getACCOUNT_BOOK_FLG());
        }
        return trade;
    }

}
