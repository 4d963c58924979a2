/*
 * Coordinates foreign-currency evaluation through EvaluationGetter, EvaluationSlipIssuer and
 * SlipManager. issueSlip deletes the slips left by an earlier run for the same date and the
 * cancellation slips on the following day. It then issues new slips and copies their keys into
 * EvaluationSlipData. getReport and getExcel share get and return null when there is no data.
 */
package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.excel.EvaluationGetterExcel;
import jp.co.zaltefen.trans2.gl.report.EvaluationLayout;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 外貨評価管理クラス
 */
public class EvaluationManagerImpl extends TModel implements EvaluationManager {

    /**
     * 元伝票取得
     * 
     * @param company 会社
     * @param book 会計帳簿
     * @param date
     * @return 外貨評価で起票された損益データ
     * @throws TException
     */
    public List<EvaluationSlipData> getSlip(Company company, AccountBook book, Date date) throws TException {
        EvaluationGetter dao = (EvaluationGetter) get(EvaluationGetter.class);
        // Record kind 01A asks the getter for the slips issued by the evaluation itself, as
        // opposed to 01B cancellation slips.
        return dao.getSlip(company, book, date, "01A");
    }

    /**
     * 取消伝票取得
     * 
     * @param company 会社
     * @param book 会計帳簿
     * @param date
     * @return 外貨評価で起票された取消損益データ
     * @throws TException
     */
    public List<EvaluationSlipData> getCancelSlip(Company company, AccountBook book, Date date) throws TException {
        EvaluationGetter dao = (EvaluationGetter) get(EvaluationGetter.class);
        // Same lookup as getSlip, but with record kind 01B, so only cancellation slips are
        // returned.
        return dao.getSlip(company, book, date, "01B");
    }

    /**
     * 外貨評価推移表の精算データ起票
     * 
     * @param condition
     * @return 起票された伝票リスト
     * @throws TException
     */
    public List<EvaluationSlipData> issueSlip(EvaluationGetterCondition condition) throws TException {

        // メンバ変数：会社の一時変更
        SlipManager sm = (SlipManager) getComponent(SlipManager.class);

        // The deletes below run under the condition's company only when the slip manager is a
        // TModel; otherwise it keeps whatever company it already had.
        if (sm instanceof TModel) {
            ((TModel) sm).setCompany(condition.getCompany());
        }

        // 本伝票番号の退避先
        List<String> slipNoList = new ArrayList<String>();

        // 既に同日処理として起票された伝票を削除
        List<EvaluationSlipData> slipList = getSlip(condition.getCompany(), condition.getAccountBook(), condition
                .getDate());
        if (slipList != null) {

            for (EvaluationSlipData bean : slipList) {
                // Slips whose update kind is not UPDATE are deleted. For each corrected (UPDATE)
                // slip, the number of the slip it replaced is kept, so the next loop can spare
                // that slip.
                if (SlipState.UPDATE.value != bean.getSWK_UPD_KBN()) {
                    // 修正伝票の場合は消さない
                    sm.delete(bean.getSWK_DEN_NO(), bean.getSWK_DEN_SYU());

                } else {
                    // 修正元の伝票を残す
                    slipNoList.add(bean.getSWK_BEFORE_DEN_NO());
                }
            }
        }

        // 既に翌営業日取消処理として起票された伝票がある場合は削除
        List<EvaluationSlipData> cancelSlipList = getCancelSlip(condition.getCompany(), condition.getAccountBook(),
                DateUtil.addDay(condition.getDate(), 1));
        // The date is moved one calendar day ahead with DateUtil.addDay. For example, evaluating
        // the 31st clears cancellation slips dated the next day.
        if (cancelSlipList != null) {

            for (EvaluationSlipData bean : cancelSlipList) {
                // A cancellation slip is deleted only if it is not a corrected slip and its number
                // is not in slipNoList. Example: if a same-day corrected slip replaced X, a
                // cancellation slip numbered X stays.
                if (SlipState.UPDATE.value != bean.getSWK_UPD_KBN() && !slipNoList.contains(bean.getSWK_DEN_NO())) {
                    // 修正伝票の場合は消さない
                    // ただし、修正元の伝票は消す
                    sm.delete(bean.getSWK_DEN_NO(), bean.getSWK_DEN_SYU());

                }
            }
        }

        // EvaluationSlipIssuerから起票処理の実行
        EvaluationSlipIssuer issuer = (EvaluationSlipIssuer) getComponent(EvaluationSlipIssuer.class);
        // Issuing comes after both delete passes, so re-running the same date does not leave
        // duplicate slips.
        List<Slip> slips = issuer.issueSlip(condition);

        // 起票された伝票を返却用データに変換
        List<EvaluationSlipData> resultList = new ArrayList<EvaluationSlipData>();

        // When the issuer returns null, the empty list is returned, never null.
        if (slips != null) {
            for (Slip slip : slips) {

                EvaluationSlipData bean = new EvaluationSlipData();
                bean.setKAI_CODE(slip.getCompanyCode());
                bean.setSWK_DEN_NO(slip.getSlipNo());
                bean.setSWK_DEN_SYU(slip.getSlipType());
                bean.setSWK_BEFORE_DEN_NO(slip.getHeader().getSWK_BEFORE_DEN_NO());
                bean.setSWK_UPD_KBN(slip.getHeader().getSWK_UPD_KBN());
                bean.setSWK_DEN_DATE(slip.getSlipDate());
                resultList.add(bean);
            }
            return resultList;
        }

        return resultList;

    }

    /**
     * 条件をもとに検索を実施して外貨評価データを返す
     * 
     * @param condition
     * @return 検索データ
     * @throws TException
     */
    public EvaluationBook get(EvaluationGetterCondition condition) throws TException {

        // 取得クラスを取得
        EvaluationGetter dao = (EvaluationGetter) getComponent(EvaluationGetter.class);

        EvaluationBook book = dao.get(condition);

        return book;
    }

    /**
     * 外貨評価推移表印刷
     * 
     * @param condition
     * @return 印刷データ
     * @throws TException
     */
    public byte[] getReport(EvaluationGetterCondition condition) throws TException {

        // データ取得
        EvaluationBook book = get(condition);
        // Returns null rather than an empty array when nothing was found, so callers must check
        // for null.
        if (book == null || book.isEmpty()) {
            return null;
        }

        // 印刷する
        EvaluationLayout layout = new EvaluationLayout(getUser().getLanguage());
        // The layout uses the current user's language.
        return layout.getReport(book);
    }

    /**
     * 外貨評価推移表Excel作成
     * 
     * @param condition
     * @return Excel作成結果
     * @throws TException
     */
    public byte[] getExcel(EvaluationGetterCondition condition) throws TException {

        // データ取得
        EvaluationBook book = get(condition);
        if (book == null || book.isEmpty()) {
            return null;
        }

        // Excel作成
        EvaluationGetterExcel layout = new EvaluationGetterExcel(getUser().getLanguage());
        // Built the same way as the report: the same language source and the same null return on
        // empty data.
        return layout.getExcel(book);
    }
}
