/*
 * Implements slip search, slip number building and storage for PC-generated slips. getSlip hands
 * the condition to PcSlipDao, and the two number builders concatenate company, category, book and
 * currency codes. entry replaces each slip outright: header and detail rows for its key are
 * deleted, then, unless it has no details, the header is stamped and inserted and the details are
 * inserted after synchDetails and setRowNo. entryWorksheet deletes only the header and numbers new
 * details after the highest stored row. updateDetail writes SWK_KESI_KBN back per detail with SQL
 * built by SQLCreator on one connection.
 */
package jp.co.zaltefen.trans2.pc.model.slip;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;

/**
 * 伝票データ管理Manager
 */
public class PcSlipManagerImpl extends TModel implements PcSlipManager {

    /**
     * Delegates straight to PcSlipDao, looked up through getComponent on every call.
     */
    @Override
    public List<PcSlip> getSlip(PcSlipCondition condition) {
        // DAOクラスを取得
        PcSlipDao dao = (PcSlipDao) getComponent(PcSlipDao.class);

        // 検索
        return dao.findSlipByCondition(condition);
    }

    @Override
    public String getSlipNo(SlipNoCondition condition) {

        String slipNo = null;

        // 会社コード1番目
        String comp1 = condition.getCompCode1();
        // 会社コード2番目
        String comp2 = condition.getCompCode2();
        // 仕訳区分
        PcCategory category = condition.getPcCategory();
        // 元帳種別
        AccountBook accountBook = condition.getAccountBook();
        // 通貨区分
        CurrencyType currencyType = condition.getCurrencyType();
        // 枝番
        String offsetStasus = condition.getOffsetStasus();

        StringBuilder sb = new StringBuilder();

        // 会社コードの小さい方を先に並べる
        if (Util.isSmallerThen(comp1, comp2)) {
            sb.append(comp1).append(comp2);
        } else {
            sb.append(comp2).append(comp1);
        }

        sb.append(category.getCode());

        slipNo = sb.toString();
        sb = new StringBuilder();
        sb.append(slipNo);

        // 「元帳種別」＋「通貨区分」＋「枝番」を追加

        sb.append(accountBook.value);

        sb.append(currencyType.value);

        // A null offsetStasus is appended as the text "null", as StringBuilder does for any null
        // String; a null category or book raises NullPointerException before this point.
        sb.append(offsetStasus);

        slipNo = sb.toString();

        // Result is company pair + category code + book value + currency value + offset status;
        // e.g. pair "AB", category "X", book "1", currency "0" and offset "2" give "ABX102".
        return slipNo;
    }

    /**
     * マルチカンパニーの場合の伝票番号
     *
     * @param condition
     * @return 伝票番号
     */
    public String getSlipNoByMultiCompany(SlipNoCondition condition) {

        // Unlike getSlipNo it uses one company code, puts a literal "PC" in place of the second
        // code and adds no offset status; e.g. company "C1", category "K", book "1", currency "0"
        // give "C1PCK10".
        StringBuilder sb = new StringBuilder();
        sb.append(condition.getCompanyCode());
        sb.append("PC");
        sb.append(condition.getCategoryCode());
        sb.append(condition.getAccountBook().value);
        sb.append(condition.getCurrencyType().value);

        return sb.toString();

    }

    @Override
    public void entry(PcSlip slip) {
        // Wraps a single slip in a list so single and batch entries go through the same
        // delete-then-insert path.
        List<PcSlip> list = new ArrayList<PcSlip>(1);
        list.add(slip);
        entry(list);
    }

    @Override
    public void entry(List<PcSlip> slipList) {

        PC_SWK_HDRDao hdrDao = (PC_SWK_HDRDao) getComponent(PC_SWK_HDRDao.class);
        PC_SWK_DTLDao dtlDao = (PC_SWK_DTLDao) getComponent(PC_SWK_DTLDao.class);

        for (PcSlip slip : slipList) {
            String compCode = slip.getCompanyCode();
            Date slipDate = slip.getSlipDate();
            String slipNo = slip.getSlipNo();
            // 削除
            hdrDao.delete(compCode, slipDate, slipNo);
            // Header and detail rows for the slip's key are deleted before anything is inserted,
            // so entering a slip again replaces its rows rather than duplicating them.
            dtlDao.delete(compCode, slipDate, slipNo);

            // A slip with no details stays deleted: nothing is reinserted, so passing an empty
            // slip removes it from both tables.
            if (slip.getDetails().isEmpty()) {
                continue;
            }

            PC_SWK_HDR header = (PC_SWK_HDR) slip.getHeader();
            // Every header stored here is set to ENTRY with SWK_KSN_KBN 1, whatever the caller had
            // set.
            header.setSlipState(SlipState.ENTRY);
            header.setSWK_KSN_KBN(1);
            // オペレータ
            header.setUSR_ID(getUserCode());
            // プログラム
            header.setPRG_ID(getProgramCode());

            // A non-null input date marks a slip already entered once: it keeps that date and gets
            // an update time; otherwise only the input time is stamped.
            if (slip.getHeader().getINP_DATE() != null) {
                // 更新日時
                header.setUPD_DATE(getNow());
            } else {
                // 入力日時
                header.setINP_DATE(getNow());
            }

            // ヘッダ登録
            hdrDao.insert(header);

            // 決算期設定
            FiscalPeriod fp = getCompany().getFiscalPeriod();
            // The fiscal period comes from the current company and is set before synchDetails and
            // setRowNo, and all three run after the header row has been inserted.
            slip.setFiscalPeriod(fp);

            // 明細一括処理
            slip.synchDetails();

            // 仕訳行番号設定
            slip.setRowNo();

            // Every detail gets the slip's remarks code as its line remark, overwriting any value
            // set per line.
            String tekCode = slip.getRemarksCode();

            // Each detail is cast to PC_SWK_DTL for the DAO, which holds for details built by
            // createDetail.
            for (SWK_DTL detail : slip.getDetails()) {
                // 一行摘要
                detail.setSWK_GYO_TEK_CODE(tekCode);

                // 明細登録
                dtlDao.insert((PC_SWK_DTL) detail);
            }
        }
    }

    @Override
    public void entryWorksheet(List<PcSlip> slipList) throws TException {

        PC_SWK_HDRDao hdrDao = (PC_SWK_HDRDao) getComponent(PC_SWK_HDRDao.class);
        PC_SWK_DTLDao dtlDao = (PC_SWK_DTLDao) getComponent(PC_SWK_DTLDao.class);

        // Only the header is deleted per slip and stored detail rows stay, so a slip with no
        // details loses its header but keeps any detail rows already in the table.
        for (PcSlip slip : slipList) {
            String compCode = slip.getCompanyCode();
            Date slipDate = slip.getSlipDate();
            String slipNo = slip.getSlipNo();
            // ヘッダのみ削除（明細は既存行の後ろに追加する）
            hdrDao.delete(compCode, slipDate, slipNo);

            if (slip.getDetails().isEmpty()) {
                continue;
            }

            PC_SWK_HDR header = (PC_SWK_HDR) slip.getHeader();
            header.setSlipState(SlipState.ENTRY);
            header.setSWK_KSN_KBN(1);
            // オペレータ
            header.setUSR_ID(getUserCode());
            // プログラム
            header.setPRG_ID(getProgramCode());

            if (slip.getHeader().getINP_DATE() != null) {
                // 更新日時
                header.setUPD_DATE(getNow());
            } else {
                // 入力日時
                header.setINP_DATE(getNow());
            }

            // ヘッダ登録
            hdrDao.insert(header);

            // 決算期設定
            FiscalPeriod fp = getCompany().getFiscalPeriod();
            slip.setFiscalPeriod(fp);

            // 明細一括処理
            slip.synchDetails();

            // 仕訳行番号設定
            int gyono = slip.setWorksheetRowNo(slip);

            // gyono is the highest stored SWK_GYO_NO for this key plus one, read before any of
            // this slip's details are inserted; with rows 1 to 5 stored, three new details get 6,
            // 7 and 8.
            String tekCode = slip.getRemarksCode();

            for (SWK_DTL detail : slip.getDetails()) {
                // 一行摘要
                detail.setSWK_GYO_TEK_CODE(tekCode);

                // 個社の行番号に修正
                detail.setSWK_GYO_NO(gyono);

                // 明細登録
                dtlDao.insert((PC_SWK_DTL) detail);

                // Incremented after each insert so the details of one slip get consecutive numbers
                // starting at gyono, replacing the numbers they had before.
                gyono++;
            }
        }
    }

    @Override
    public void updateDetail(PcSlip slip) throws TException {
        // Runs one UPDATE per detail on a single connection, which the finally block closes even
        // when an update fails; an empty details list executes nothing.
        Connection conn = DBUtil.getConnection();

        try {
            for (SWK_DTL data : slip.getDetails()) {
                PC_SWK_DTL condition = (PC_SWK_DTL) data;
                SQLCreator sql = new SQLCreator();

                // 消込区分が0以外
                if (condition.getSWK_KESI_KBN() != 0) {
                    // For a nonzero SWK_KESI_KBN, the row is matched on KAI_CODE, SWK_KAI_CODE,
                    // date, number, row, book and ADJ flag and is updated with no further check.
                    sql.add(" UPDATE PC_SWK_DTL d");
                    sql.add(" SET ");
                    sql.add(" \td.SWK_KESI_KBN = ?", condition.getSWK_KESI_KBN());
                    sql.add(" WHERE d.KAI_CODE = ?", condition.getKAI_CODE());
                    sql.add(" AND d.SWK_KAI_CODE = ?", condition.getSWK_KAI_CODE());
                    sql.add(" AND d.SWK_DEN_DATE = ?", condition.getSWK_DEN_DATE());
                    sql.add(" AND d.SWK_DEN_NO = ?", condition.getSWK_DEN_NO());
                    sql.add(" AND d.SWK_GYO_NO =?", condition.getSWK_GYO_NO());
                    sql.add(" AND d.SWK_BOOK_NO = ?", condition.getSWK_BOOK_NO());
                    sql.add(" AND d.SWK_ADJ_KBN = ?", condition.getSWK_ADJ_KBN());
                } else {
                    // 消込相手が1件だけの明細に限って更新する
                    sql.add(" UPDATE PC_SWK_DTL d");
                    // Writing 0 uses the same key match but adds the EXISTS test below, so a row
                    // that fails it keeps its current SWK_KESI_KBN.
                    sql.add(" SET ");
                    sql.add(" \td.SWK_KESI_KBN = ?", condition.getSWK_KESI_KBN());
                    sql.add(" WHERE d.KAI_CODE = ?", condition.getKAI_CODE());
                    sql.add(" AND d.SWK_KAI_CODE = ?", condition.getSWK_KAI_CODE());
                    sql.add(" AND d.SWK_DEN_DATE = ?", condition.getSWK_DEN_DATE());
                    sql.add(" AND d.SWK_DEN_NO = ?", condition.getSWK_DEN_NO());
                    sql.add(" AND d.SWK_GYO_NO =?", condition.getSWK_GYO_NO());
                    sql.add(" AND d.SWK_BOOK_NO = ?", condition.getSWK_BOOK_NO());
                    sql.add(" AND d.SWK_ADJ_KBN = ?", condition.getSWK_ADJ_KBN());
                    // The subquery takes this company and book's rows with ADJ 1 and KSN 1 whose
                    // SWK_KESI_DEN_NO equals this slip number and keeps only (SWK_KESI_DEN_NO,
                    // SWK_KESI_GYO_NO) groups of exactly one row; the target qualifies if its
                    // number and SWK_KEIJO_GYO_NO equal such a group. If two rows point to (D1,
                    // 3), row 3 of D1 is not reset.
                    sql.add(" AND EXISTS ");
                    sql.add(" \t\t(SELECT 1 FROM ");
                    sql.add(" \t\t\t(SELECT ");
                    sql.add(" \t\t\t\tSWK_KESI_DEN_NO, ");
                    sql.add(" \t\t\t\tSWK_KESI_GYO_NO ");
                    sql.add(" \t\t\tFROM PC_SWK_DTL ");
                    sql.add(" \t\t\tWHERE KAI_CODE = ?", condition.getKAI_CODE());
                    sql.add(" \t\t\tAND SWK_BOOK_NO = ?", condition.getSWK_BOOK_NO());
                    sql.add(" \t\t\tAND SWK_ADJ_KBN = 1");
                    sql.add(" \t\t\tAND SWK_KSN_KBN = 1");
                    sql.add("\t\t\tAND SWK_KESI_DEN_NO = ?", condition.getSWK_DEN_NO());
                    sql.add(" \t\t\tGROUP BY");
                    sql.add(" \t\t\t\tSWK_KESI_DEN_NO, ");
                    sql.add(" \t\t\t\tSWK_KESI_GYO_NO ");
                    sql.add(" \t\t\tHAVING COUNT(*) = 1) s");
                    sql.add(" \t\t\tWHERE d.SWK_DEN_NO = s.SWK_KESI_DEN_NO");
                    sql.add(" \t\t\tAND d.SWK_KEIJO_GYO_NO = s.SWK_KESI_GYO_NO)");
                }
                // Each statement is executed as soon as it is built, before the next detail is
                // processed.
                DBUtil.execute(conn, sql);
            }
        } finally {
            DBUtil.close(conn);
        }
    }
}
