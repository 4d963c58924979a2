/*
 * Reads and saves debit-note lines for a company: get pulls candidate and saved lines in one query
 * and maps them into a DebitNoteBook, while insertDNData and deleteDNData write or remove rows in
 * TC_DN_DTL. get opens one connection and has getDetailData build the SQL from a
 * DebitNoteCondition and run it. It then hands the open result set to mapping, which must read
 * every row before the statement and connection are closed. When the condition has no DN reference
 * number, the query also returns journal lines from SWK_DTL that have no TC_DN_DTL row yet;
 * otherwise only saved rows with that number come back. Rows in the two tables are matched by
 * company code, slip number, slip date and line number, and each public method opens its own
 * connection and rethrows failures inside its try block as TException.
 */
package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * デビットノートIOBD
 *
 */
public class DebitNoteDaoImpl implements DebitNoteDao {

   
    /**
     * 検索
     */
    @Override
    public DebitNoteBook get(DebitNoteCondition condition) throws TException {

        // Stays null only when an exception is thrown, and then the method throws instead of
        // returning, so a caller that gets a result always gets a book, possibly with an empty
        // view list.
        DebitNoteBook book = null;
        
        //connection生成(これ一つだけ作成し、大事に使う コネクションクローズ忘れに注意)
        Connection conn = DBUtil.getConnection();

        // The finally block closes the connection whether or not mapping succeeds, so every read
        // of the result set has to finish inside this try.
        try {
            // One statement serves the whole read, since getDetailData puts both branches into a
            // single UNION ALL or a single SELECT.
            Statement statementDetail = DBUtil.getStatement(conn);

            //明細情報対象データ取得クエリー等を生成
            ResultSet rsDetail = getDetailData(statementDetail, condition);

            //マッピング!!終点!!
            book = mapping(condition, rsDetail);

           //クローズ
            DBUtil.close(statementDetail); 
            // Closing comes only after mapping has copied every row into view objects, so nothing
            // in the returned book depends on the result set.
            DBUtil.close(rsDetail);
        } catch (Exception e) {
            // Any exception, including an SQLException raised while mapping rows, reaches the
            // caller as a TException.
            throw new TException(e);
        } finally {
            //クローズ
            DBUtil.close(conn);
          
        }
        return book;
    }

    /**
     * 取得したデータセットをデビットノートの帳票ビーンにマッピングする
     */
    protected DebitNoteBook mapping(DebitNoteCondition condition, ResultSet rsDetail) throws SQLException {
       
        // Turns each result row into one DebitNoteViewObject in query order, and takes header and
        // footer values from the first row only; the company name and address lines come from
        // per-company joins and repeat on every row.
        List<DebitNoteViewObject> viewList = new ArrayList<DebitNoteViewObject>();
        DebitNoteBook book = new DebitNoteBook();
        DebitNoteHeader header = new DebitNoteHeader();
        DebitNoteFooter footer = new DebitNoteFooter();
        
        book.setCondition(condition);

        // The value 8 is only stored on the book; this method still adds every row to the list and
        // does not cut it at eight.
        book.setMaxRowCount(8);
        // Counts rows only so the first one can be told apart.
        int n =0;

        while (rsDetail.next()) {
            n++;

            // With zero rows this block never runs, so setHeader, addHeader and setFooter are
            // never called by mapping and the view list stays empty.
            if (n == 1){
                header.setKaiName(rsDetail.getString("KAI_NAME"));
                header.setDebitNoteJyu1(rsDetail.getString("DEBITNOTE_JYU_1"));
                header.setDebitNoteJyu2(rsDetail.getString("DEBITNOTE_JYU_2"));
                header.setDebitNoteJyu3(rsDetail.getString("DEBITNOTE_JYU_3"));
                
                footer.setRemark(rsDetail.getString("FT_RMK"));
                footer.setOriginalRemark(rsDetail.getString("DEBITNOTE_INFO"));
                
                // The same header instance is both added and set as current; it is filled once
                // here, so later rows do not change it.
                book.addHeader(header);
                book.setHeader(header);
                book.setFooter(footer);
            }

            DebitNoteViewObject view = new DebitNoteViewObject();

            view.setAmount(rsDetail.getBigDecimal("SWK_IN_KIN"));
            view.setCurCode(rsDetail.getString("SWK_CUR_CODE"));
            view.setHkmCode(rsDetail.getString("SWK_HKM_CODE"));
            view.setHkmName(rsDetail.getString("HKM_NAME"));
            view.setHkmNameS(rsDetail.getString("HKM_NAME_S"));
            view.setKmkCode(rsDetail.getString("SWK_KMK_CODE"));
            view.setKmkName(rsDetail.getString("KMK_NAME"));
            view.setKmkNameS(rsDetail.getString("KMK_NAME_S"));
            view.setKaiCode(rsDetail.getString("KAI_CODE"));
            view.setKaiName(rsDetail.getString("KAI_NAME"));
            view.setOwnerCompanyNameS(rsDetail.getString("KAI_NAME_S"));
            view.setTriCode(rsDetail.getString("SWK_TRI_CODE"));
            view.setTriName(rsDetail.getString("TRI_NAME"));
            view.setTriNameS(rsDetail.getString("TRI_NAME_S"));
            view.setVesselCode(rsDetail.getString("SWK_DEP_CODE"));
            view.setVesselName(rsDetail.getString("VESSEL_NAME"));
            view.setVesselNameS(rsDetail.getString("VESSEL_NAME_S"));
            view.setDenDate(rsDetail.getDate("SWK_DEN_DATE"));
            view.setDenNo(rsDetail.getString("SWK_DEN_NO"));
            // For rows from the SWK_DTL branch the query selects null for FT_RMK, RMK, DN_REF_NO
            // and DN_DATE, so remark, memo, reference number and DN date stay null on those views.
            view.setRemark(rsDetail.getString("FT_RMK"));
            view.setGyoNo(rsDetail.getString("SWK_GYO_NO"));
            // A null DnRefNo marks a line read from SWK_DTL; insertDNData and deleteDNData use
            // this to decide whether a saved row must be deleted.
            view.setDnRefNo(rsDetail.getString("DN_REF_NO"));
            view.setDnDate(rsDetail.getDate("DN_DATE"));
            view.setMemo(rsDetail.getString("RMK"));
            // getInt returns 0 when DEC_KETA is SQL NULL, which happens when the left join finds
            // no CUR_MST row for the currency.
            view.setDecKeta(rsDetail.getInt("DEC_KETA"));
            view.setSignerPosition(rsDetail.getString("SIGNER_POSITION"));
            view.setOriginalRemark(rsDetail.getString("DEBITNOTE_INFO"));

            viewList.add(view);
        }

        book.setView(viewList);

        return book;

    }

    /**
     * Saves the given lines in two passes on one connection: first it deletes the TC_DN_DTL row of
     * each line that carries a reference number, then it inserts a row for every line. Deleting
     * first means a line that was already saved is replaced rather than stored twice under the
     * same company, slip number, date and line number. Example: with two beans, one with a
     * reference number and one without, one DELETE runs and then two INSERTs.
     */
    @Override
    public void insertDNData(List<DebitNoteViewObject> beans) throws TException {

        //connection生成(これ一つだけ作成し、大事に使う コネクションクローズ忘れに注意)
        Connection conn = DBUtil.getConnection();

        try {
            Statement statementInsert = DBUtil.getStatement(conn);

            // データ削除クエリ
            for (DebitNoteViewObject bean : beans) {

                // Skipped lines came from the SWK_DTL branch, whose NOT EXISTS check guaranteed
                // they had no TC_DN_DTL row when they were read.
                if (bean.getDnRefNo() == null || bean.getDnRefNo().equals("")) {
                    continue;
                }

                // Each delete is built and run on its own; a failure in any of them jumps to the
                // catch before any insert runs.
                SQLCreator sql = new SQLCreator();
                sql.add(" DELETE FROM TC_DN_DTL");
                sql.add(" WHERE KAI_CODE = ?", bean.getKaiCode());
                sql.add(" AND   DEN_NO   = ?", bean.getDenNo());
                sql.add(" AND   DEN_DATE = ?", bean.getDenDate());
                sql.add(" AND   GYO_NO   = ?", bean.getGyoNo());

                DBUtil.execute(conn, sql);
            }

            // インサートクエリ　生成
            for (DebitNoteViewObject bean : beans) {

                // Values go straight from the bean, so a reference number or DN date the caller
                // left unset is inserted as null.
                SQLCreator sql = new SQLCreator();
               
                sql.add(" INSERT INTO TC_DN_DTL (");
                sql.add("  KAI_CODE ");
                sql.add(" ,DEN_NO ");
                sql.add(" ,DEN_DATE ");
                sql.add(" ,GYO_NO ");
                sql.add(" ,VESSEL_CODE ");
                sql.add(" ,TRI_CODE ");
                sql.add(" ,KMK_CODE ");
                sql.add(" ,HKM_CODE ");
                sql.add(" ,DN_DATE ");
                sql.add(" ,DN_REF_NO ");
                sql.add(" ,CUR_CODE ");
                sql.add(" ,AMOUNT ");
                sql.add(" ,FT_RMK ");
                sql.add(" ,RMK ");
                sql.add(")");
                sql.add("VALUES (");
                // The fourteen placeholders follow the column list above in the same order, so a
                // new column has to be added at the same position in both lists.
                sql.add("?,", bean.getKaiCode());
                sql.add("?,", bean.getDenNo());
                sql.add("?,", bean.getDenDate());
                sql.add("?,", bean.getGyoNo());
                sql.add("?,", bean.getVesselCode());
                sql.add("?,", bean.getTriCode());
                sql.add("?,", bean.getKmkCode());
                sql.add("?,", bean.getHkmCode());
                sql.add("?,", bean.getDnDate());
                sql.add("?,", bean.getDnRefNo());
                sql.add("?,", bean.getCurCode());
                sql.add("?,", bean.getAmount());
                // getRemark fills FT_RMK and getMemo fills RMK, the same pairing mapping uses when
                // it reads them back.
                sql.add("?,", bean.getRemark());
                sql.add("?", bean.getMemo());
                sql.add(")");
                // An exception on any insert stops the loop and is rethrown as TException.
                DBUtil.execute(conn, sql);
            }

            //クローズ
            DBUtil.close(statementInsert);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            //クローズ
            DBUtil.close(conn);
        }

    }
    
    /**
     * 明細部分のRS取得.<br>
     * 
     * @param statement ステートメント
     * @param condition 画面条件情報
     * @return 取得結果
     * @throws TException
     */
    protected ResultSet getDetailData(Statement statement, DebitNoteCondition condition) throws TException {

        // Builds the query text and its bound parameters in one SQLCreator, runs it and returns
        // the live result set, which the caller must read before the statement or connection is
        // closed. With no reference number in the condition the SQL is a UNION ALL of unsaved
        // journal lines and saved rows; with one, only the second SELECT remains, filtered by that
        // number.
        SQLCreator sql = new SQLCreator();

        //新規作成
        if (condition.getDnRefNo() == null || "".equals(condition.getDnRefNo())) {
        
            // This column list must match the second SELECT in count and order, because UNION ALL
            // pairs columns by position, and the names given here are the ones mapping and the
            // ORDER BY see.
            sql.add(" SELECT ");
            sql.add("  dtl.KAI_CODE ");
            sql.add(" ,env.KAI_NAME_S ");
            sql.add(" ,env.KAI_NAME ");
            sql.add(" ,cmp.DEBITNOTE_JYU_1 ");
            sql.add(" ,cmp.DEBITNOTE_JYU_2 ");
            sql.add(" ,cmp.DEBITNOTE_JYU_3 ");
            sql.add(" ,dtl.SWK_DEN_NO ");
            sql.add(" ,dtl.SWK_DEN_DATE ");
            sql.add(" ,dtl.SWK_GYO_NO ");
            sql.add(" ,dtl.SWK_DEP_CODE ");
            sql.add(" ,ves.VESSEL_NAME_S ");
            sql.add(" ,ves.VESSEL_NAME ");
            sql.add(" ,dtl.SWK_TRI_CODE ");
            sql.add(" ,tri.TRI_NAME_S ");
            sql.add(" ,tri.TRI_NAME ");
            sql.add(" ,dtl.SWK_KMK_CODE ");
            sql.add(" ,kmk.KMK_NAME_S ");
            sql.add(" ,kmk.KMK_NAME ");
            sql.add(" ,dtl.SWK_HKM_CODE ");
            sql.add(" ,hkm.HKM_NAME_S ");
            sql.add(" ,hkm.HKM_NAME ");
            sql.add(" ,dtl.SWK_CUR_CODE ");
            sql.add(" ,cur.DEC_KETA ");
            sql.add(" ,dtl.SWK_IN_KIN ");
            sql.add(" ,cmp.DEBITNOTE_INFO ");
            // Unsaved lines have no remark, memo, reference number or DN date yet, so nulls fill
            // those positions.
            sql.add(" ,null AS FT_RMK ");
            sql.add(" ,null AS RMK ");
            sql.add(" ,null AS DN_REF_NO ");
            sql.add(" ,null AS DN_DATE ");
            sql.add(" ,cmp.SIGNER_POSITION ");
            sql.add(" FROM SWK_DTL dtl");
            // The inner joins to KMK_MST, CMP_MST and ENV_MST drop any journal line without a
            // matching row there, while the left joins keep lines whose HKM_MST, TRI_MST, CUR_MST
            // or vessel row is missing.
            sql.add("  INNER JOIN KMK_MST kmk ON dtl.KAI_CODE = kmk.KAI_CODE");
            sql.add("    AND dtl.SWK_KMK_CODE = kmk.KMK_CODE");
            sql.add("  LEFT JOIN HKM_MST hkm ON dtl.KAI_CODE = hkm.KAI_CODE");
            sql.add("    AND dtl.SWK_KMK_CODE = hkm.KMK_CODE");
            sql.add("    AND dtl.SWK_HKM_CODE = hkm.HKM_CODE");
            sql.add("  INNER JOIN CMP_MST cmp ON dtl.KAI_CODE = cmp.KAI_CODE");
            sql.add("  INNER JOIN ENV_MST env ON dtl.KAI_CODE = env.KAI_CODE");
            sql.add("  LEFT JOIN TRI_MST tri ON dtl.KAI_CODE = tri.KAI_CODE");
            sql.add("    AND dtl.SWK_TRI_CODE = tri.TRI_CODE");
            sql.add("  LEFT JOIN CUR_MST cur ON dtl.KAI_CODE = cur.KAI_CODE");
            sql.add("    AND dtl.SWK_CUR_CODE = cur.CUR_CODE");
            sql.add("  LEFT JOIN CM_VESSEL_MST ves ON dtl.KAI_CODE = ves.KAI_CODE");
            // Each TcCtrl flag that is true appends one AND clause to the vessel join, so the
            // column matched against VESSEL_CODE depends on company settings; for example, when
            // only isVesselManagement2 is true, SWK_KNR_CODE_2 is matched.
            if (condition.getTcCtrl().isNonVessel()) sql.add("    AND ves.VESSEL_CODE IS NULL ");
            if (condition.getTcCtrl().isVesselDepartment()) sql.add("    AND dtl.SWK_DEP_CODE = ves.VESSEL_CODE ");
            if (condition.getTcCtrl().isVesselManagement1()) sql.add("    AND dtl.SWK_KNR_CODE_1 = ves.VESSEL_CODE ");
            if (condition.getTcCtrl().isVesselManagement2()) sql.add("    AND dtl.SWK_KNR_CODE_2 = ves.VESSEL_CODE ");
            if (condition.getTcCtrl().isVesselManagement3()) sql.add("    AND dtl.SWK_KNR_CODE_3 = ves.VESSEL_CODE ");
            if (condition.getTcCtrl().isVesselManagement4()) sql.add("    AND dtl.SWK_KNR_CODE_4 = ves.VESSEL_CODE ");
            if (condition.getTcCtrl().isVesselManagement5()) sql.add("    AND dtl.SWK_KNR_CODE_5 = ves.VESSEL_CODE ");
            if (condition.getTcCtrl().isVesselManagement6()) sql.add("    AND dtl.SWK_KNR_CODE_6 = ves.VESSEL_CODE ");

            // WHERE 1 = 1 lets every following filter start with AND, whichever of them are added.
            sql.add(" WHERE 1 = 1 ");
            sql.add("  AND dtl.KAI_CODE = ?", condition.getKaiCode());
            // Only lines whose update flag equals SlipState.UPDATE.value are listed; the fixed
            // literals below narrow them further by book, adjustment, KESI_KBN and data-kind
            // values.
            sql.add("  AND dtl.SWK_UPD_KBN = ?", SlipState.UPDATE.value);
            sql.add("  AND dtl.SWK_BOOK_NO = 1 ");
            sql.add("  AND dtl.SWK_ADJ_KBN IN (0,1) ");
            sql.add("  AND kmk.KESI_KBN = 1 ");
            sql.add("  AND dtl.SWK_DATA_KBN NOT IN ('14','15') ");
            // Excludes journal lines that already have a TC_DN_DTL row under the same four-part
            // key, so a saved line appears once, through the second branch, rather than twice.
            sql.add("  AND  NOT EXISTS ( SELECT 1 ");
            sql.add("                     FROM  TC_DN_DTL dn ");
            sql.add("                     WHERE dn.KAI_CODE = dtl.KAI_CODE ");
            sql.add("                       AND dn.DEN_NO = dtl.SWK_DEN_NO ");
            sql.add("                       AND dn.DEN_DATE = dtl.SWK_DEN_DATE ");
            sql.add("                       AND dn.GYO_NO = dtl.SWK_GYO_NO ");
            sql.add("                  ) ");
            

            // Each optional filter is added only when its value is neither null nor empty, and the
            // same filters are repeated in the second branch; for example, a From date alone adds
            // one condition per branch and binds that date twice.
            if (condition.getDenDateFrom() != null && !"".equals(condition.getDenDateFrom())) sql.add("   AND dtl.SWK_DEN_DATE >= ?",
                                                                                                     condition.getDenDateFrom());
            if (condition.getDenDateTo() != null && !"".equals(condition.getDenDateTo())) sql.add("   AND dtl.SWK_DEN_DATE <= ?",
                                                                                                  condition.getDenDateTo());
            if (condition.getKmkCode() != null && !"".equals(condition.getKmkCode())) sql.add("   AND dtl.SWK_KMK_CODE = ?",
                                                                                              condition.getKmkCode());
            if (condition.getHmkCode() != null && !"".equals(condition.getHmkCode())) sql.add("   AND dtl.SWK_HKM_CODE = ?",
                                                                                              condition.getHmkCode());
            if (condition.getTriCode() != null && !"".equals(condition.getTriCode())) sql.add("   AND dtl.SWK_TRI_CODE = ?",
                                                                                              condition.getTriCode());
            if (condition.getVesselCode() != null && !"".equals(condition.getVesselCode())) sql.add("   AND dtl.SWK_DEP_CODE = ?",
                                                                                                    condition.getVesselCode());

            // Added only when this first branch was built, so the following SELECT is appended
            // straight after it.
            sql.add(" UNION ALL ");
        }

        sql.add(" SELECT ");
        sql.add("    dn.KAI_CODE ");
        sql.add("   ,env.KAI_NAME_S ");
        sql.add("   ,env.KAI_NAME ");
        sql.add("   ,cmp.DEBITNOTE_JYU_1 ");
        sql.add("   ,cmp.DEBITNOTE_JYU_2 ");
        sql.add("   ,cmp.DEBITNOTE_JYU_3 ");
        // Aliases give the TC_DN_DTL columns the SWK_DTL names, so mapping reads one set of column
        // names in both cases.
        sql.add("   ,dn.DEN_NO AS SWK_DEN_NO ");
        sql.add("   ,dn.DEN_DATE AS SWK_DEN_DATE ");
        sql.add("   ,dn.GYO_NO AS SWK_GYO_NO ");
        sql.add("   ,dn.VESSEL_CODE AS SWK_DEP_CODE ");
        sql.add("   ,ves.VESSEL_NAME_S ");
        sql.add("   ,ves.VESSEL_NAME ");
        sql.add("   ,dn.TRI_CODE AS SWK_TRI_CODE ");
        sql.add("   ,tri.TRI_NAME_S ");
        sql.add("   ,tri.TRI_NAME ");
        sql.add("   ,dn.KMK_CODE AS SWK_KMK_CODE ");
        sql.add("   ,kmk.KMK_NAME_S ");
        sql.add("   ,kmk.KMK_NAME ");
        sql.add("   ,dn.HKM_CODE AS SWK_HKM_CODE ");
        sql.add("   ,hkm.HKM_NAME_S ");
        sql.add("   ,hkm.HKM_NAME ");
        sql.add("   ,dn.CUR_CODE AS SWK_CUR_CODE ");
        sql.add("   ,cur.DEC_KETA ");
        sql.add("   ,dn.AMOUNT AS SWK_IN_KIN ");
        sql.add("   ,cmp.DEBITNOTE_INFO ");
        sql.add("   ,dn.FT_RMK ");
        sql.add("   ,dn.RMK ");
        sql.add("   ,dn.DN_REF_NO ");
        sql.add("   ,dn.DN_DATE ");
        sql.add("   ,cmp.SIGNER_POSITION ");
        // Saved rows take their vessel, customer, account and currency codes from TC_DN_DTL
        // itself, and their vessel join uses VESSEL_CODE directly instead of the TcCtrl flags.
        sql.add(" FROM TC_DN_DTL dn");
        sql.add(" INNER JOIN ENV_MST env ON dn.KAI_CODE = env.KAI_CODE");
        sql.add("  LEFT JOIN CM_VESSEL_MST ves ON dn.KAI_CODE = ves.KAI_CODE");
        sql.add("   AND dn.VESSEL_CODE = ves.VESSEL_CODE");
        sql.add("  LEFT JOIN TRI_MST tri ON dn.KAI_CODE = tri.KAI_CODE");
        sql.add("   AND dn.TRI_CODE = tri.TRI_CODE");
        sql.add("  LEFT JOIN CUR_MST cur ON dn.KAI_CODE = cur.KAI_CODE");
        sql.add("   AND dn.CUR_CODE = cur.CUR_CODE");
        sql.add(" INNER JOIN KMK_MST kmk ON dn.KAI_CODE = kmk.KAI_CODE");
        sql.add("   AND dn.KMK_CODE = kmk.KMK_CODE");
        sql.add("  LEFT JOIN HKM_MST hkm ON dn.KAI_CODE = hkm.KAI_CODE");
        sql.add("   AND dn.KMK_CODE = hkm.KMK_CODE");
        sql.add("   AND dn.HKM_CODE = hkm.HKM_CODE");
        sql.add(" INNER JOIN CMP_MST cmp ON dn.KAI_CODE = cmp.KAI_CODE");
        sql.add(" WHERE 1 = 1 ");
        sql.add("   AND dn.KAI_CODE = ?", condition.getKaiCode());

        if (condition.getDenDateFrom() != null && !"".equals(condition.getDenDateFrom())) sql.add("   AND dn.DEN_DATE >= ?",
                                                                                                 condition.getDenDateFrom());
        if (condition.getDenDateTo() != null && !"".equals(condition.getDenDateTo())) sql.add("   AND dn.DEN_DATE <= ?",
                                                                                              condition.getDenDateTo());
        if (condition.getKmkCode() != null && !"".equals(condition.getKmkCode())) sql.add("   AND dn.KMK_CODE = ?",
                                                                                          condition.getKmkCode());
        if (condition.getHmkCode() != null && !"".equals(condition.getHmkCode())) sql.add("   AND dn.HKM_CODE = ?",
                                                                                          condition.getHmkCode());
        if (condition.getTriCode() != null && !"".equals(condition.getTriCode())) sql.add("   AND dn.TRI_CODE = ?",
                                                                                          condition.getTriCode());
        if (condition.getVesselCode() != null && !"".equals(condition.getVesselCode())) sql.add("   AND dn.VESSEL_CODE = ?",
                                                                                                condition.getVesselCode());
        // Only this branch filters by reference number, and only when one is given, which is
        // exactly when the first branch is left out.
        if (condition.getDnRefNo() != null && !"".equals(condition.getDnRefNo())) sql.add("   AND dn.DN_REF_NO = ?",
                                                                                          condition.getDnRefNo());

        // ORDER BY applies to the whole union and uses the output column names, so rows from both
        // branches are interleaved by company, vessel, customer, KMK and HKM codes, then reference
        // number and DN date.
        sql.add("ORDER BY KAI_CODE, SWK_DEP_CODE, SWK_TRI_CODE, SWK_KMK_CODE, SWK_HKM_CODE, DN_REF_NO, DN_DATE");

        // The result set stays tied to the passed statement, so it must be read before that
        // statement is closed.
        ResultSet rs = DBUtil.select(statement, sql);

        return rs;
    }

    /**
     * Removes the TC_DN_DTL row of each given line that has a reference number, using the same
     * four-part key as the delete pass in insertDNData; lines without one have no saved row and
     * are skipped. Nothing is inserted, so a later query without a reference number can list those
     * journal lines again if they still pass its filters.
     */
    @Override
    public void deleteDNData(List<DebitNoteViewObject> beans) throws TException {
        
        //connection生成(これ一つだけ作成し、大事に使う コネクションクローズ忘れに注意)
        Connection conn = DBUtil.getConnection();

        try {
            Statement statementInsert = DBUtil.getStatement(conn);

            // データ削除クエリ
            for (DebitNoteViewObject bean : beans) {

                // A null or empty reference number marks a line read from SWK_DTL, which had no
                // TC_DN_DTL row to delete.
                if (bean.getDnRefNo() == null || bean.getDnRefNo().equals("")) {
                    continue;
                }

                SQLCreator sql = new SQLCreator();
                sql.add(" DELETE FROM TC_DN_DTL");
                sql.add(" WHERE KAI_CODE = ?",bean.getKaiCode());
                sql.add(" AND   DEN_NO   = ?",bean.getDenNo());
                sql.add(" AND   DEN_DATE = ?",bean.getDenDate());
                sql.add(" AND   GYO_NO   = ?",bean.getGyoNo());

                // Deletes run one at a time on the shared connection; the first failure ends the
                // loop and is rethrown as TException.
                DBUtil.execute(conn, sql);
            }
            //クローズ
            DBUtil.close(statementInsert);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            //クローズ
            DBUtil.close(conn);
        }
    }

}
