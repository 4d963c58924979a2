/*
 * Provides three kinds of service: thin pass-throughs to DAOs for group, SER, option, SEJ_MST and
 * SEJ_COL_TBL data; a raw JDBC lookup that returns code/name pairs from any master table as
 * OPT_TBL beans; and a search that materializes matching rows into a per-user work table and a
 * file. makeData clears the work table for the current company and user and runs up to three
 * INSERT ... SELECT passes that join detail lines with GL, AR or AP header rows and with company
 * settings. It then reads the rows back through get() and mapping() and serializes the list to the
 * file named by getFileName. getDataList later deserializes that same file, so it returns whatever
 * makeData last saved for the same server instance, company and user. The INSERT is positional, so
 * getColumn, createDtlSql, createHeadSql and createCmpSql must keep their columns in exactly
 * matching order.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 起票検索画面
 */
public class JournalizingSearchGetterImpl extends TModel implements JournalizingSearchGetter {

    /**
     * グループマスタの取得
     *
     * @param grpTblDao group dao
     * @return グループマスタリスト
     */
    @Override
    public List getGrpData(GRP_TBLDao grpTblDao) {
        return grpTblDao.getGrpData("");
    }

    /**
     * スリップティプマスタの取得
     *
     * @param grpCode grpCode
     * @param serTblDao serTblDao
     * @return スリップティプマスタリスト
     */
    @Override
    public List getSerData(String grpCode, SER_TBLDao serTblDao) {
        // grpCode is handed to the DAO unchanged; no filtering or validation happens at this
        // level.
        return serTblDao.getSER_TBLByGroupCode(grpCode);
    }

    /**
     * スリップタイプマスタの取得
     *
     * @param sejCode sejCode
     * @param sumKbn sumKbn
     * @param sejColDao sejColDao
     * @return スリップカラムマスタリスト
     */
    @Override
    public List<Object> getSejColTblData(String sejCode, String sumKbn, SEJ_COL_TBLDao sejColDao) {
        // Both arguments go straight to the DAO, so the meaning of sumKbn here is whatever the DAO
        // gives it; deleteSejColTblData below applies its own "0" versus other split.
        return sejColDao.getSejColTblListBySejCode(sejCode, sumKbn);
    }

    /**
     * スリップカラムデータの削除
     *
     * @param sejCode スリップコード
     * @param sumKbn 集計区分
     * @param sejColDao sejColDao
     */
    public void deleteSejColTblData(String sejCode, String sumKbn, SEJ_COL_TBLDao sejColDao) {
        // The constant-first equals keeps a null sumKbn from throwing; null, and any value other
        // than exactly "0" (for example "1" or " 0"), take the else branch.
        if ("0".equals(sumKbn)) {
            // The plain delete variant is chosen only for sumKbn "0".
            sejColDao.deleteNon0Err(sejCode);
        } else {
            // Every other sumKbn value, including null from a missing map key, uses the summary
            // delete variant.
            sejColDao.deleteSummaryNon0Err(sejCode);
        }
    }

    /**
     * スリップカラムデータの登録
     *
     * @param sejColData String配列
     * @param conditonMap スリップカラムデータの検索条件
     * @param sejColDao sejColDao
     */
    @Override
    public void insertSejColTblData(String[] sejColData, Map<String, String> conditonMap, SEJ_COL_TBLDao sejColDao) {

        // Both keys are read from the map by exact name; a missing key yields null, and a null
        // SUM_KBN sends the delete to the summary variant.
        String sumKbn = conditonMap.get("SUM_KBN");
        // This SEJ_CODE drives only the delete; the inserted rows take their SEJ_CODE from the
        // posted column data in setSejColTblDtl instead.
        String sejCode = conditonMap.get("SEJ_CODE");

        // まず一旦スリップコードと集計区分で削除
        deleteSejColTblData(sejCode, sumKbn, sejColDao);

        // スリップカラムデータ登録ループ
        for (int i = 0; i < sejColData.length; i++) {
            // Each posted element is one escaped string that becomes a positional field array;
            // setSejColTblDtl needs at least four elements in it. An empty sejColData array skips
            // the loop, so the call then only deletes.
            String[] arrayColData = StringUtil.toArrayFromHTMLEscapeString(sejColData[i]);
            // The bean is built per element, so each row gets its own call to the current-date
            // helper and its own user id lookup from the same map.
            SEJ_COL_TBL sejColTblBeen = setSejColTblDtl(arrayColData, conditonMap);
            // 登録処理
            sejColDao.insert(sejColTblBeen);
        }
    }

    /**
     * 各スリップカラムの登録内容を設定
     *
     * @param arrayColData 画面よりPOSTされたcolumn毎の配列
     * @param conditonMap 検索条件
     * @return スリップカラムデータ
     */
    public SEJ_COL_TBL setSejColTblDtl(String[] arrayColData, Map<String, String> conditonMap) {
        // USR_ID may be null if the caller left it out of the map; it is copied into the bean as
        // is.
        String usrId = conditonMap.get("USR_ID");
        // Taken fresh for every row, so rows inserted in one batch can carry slightly different
        // timestamps.
        Date date = Util.getCurrentDate();

        // Fields are taken by position: index 0 is SEJ_CODE, 1 is SEJ_KBN, 2 is COL_SEQ and 3 is
        // COL_NO; fewer than four elements throws ArrayIndexOutOfBoundsException.
        SEJ_COL_TBL sejColTblBeen = new SEJ_COL_TBL();
        // SEJ_CODE comes from the posted array, not from the SEJ_CODE key of conditonMap used for
        // the preceding delete.
        sejColTblBeen.setSEJ_CODE(arrayColData[0]);
        sejColTblBeen.setSEJ_KBN(arrayColData[1]);
        // カラムの並び順
        sejColTblBeen.setCOL_SEQ(Integer.parseInt(arrayColData[2]));
        // Integer.parseInt throws NumberFormatException for a blank or non-numeric value, for
        // example "" or "1a"; this applies to index 2 above as well.
        sejColTblBeen.setCOL_NO(Integer.parseInt(arrayColData[3]));
        // INP_DATE and USR_ID are the only fields not taken from the posted array.
        sejColTblBeen.setINP_DATE(date);
        sejColTblBeen.setUSR_ID(usrId);
        return sejColTblBeen;
    }

    /**
     * マスタのコードと名称をOPT_TBLのリストとして取得する
     *
     * @param compCode compCode
     * @param table table
     * @param codeColumn codeColumn
     * @param nameColumn nameColumn
     * @return OPT_TBLデータ
     * @throws TException
     */
    @Override
    public List getMasterData(String compCode, String table, String codeColumn, String nameColumn) throws TException {
        // The connection is obtained before the try block, so the finally below only runs for a
        // connection that was actually opened.
        Connection conn = DBUtil.getConnection();
        // Rows are appended in result order, which the ORDER BY below fixes to the code column.
        List<OPT_TBL> list = new LinkedList<OPT_TBL>();
        try {

            // SQLCreator collects the statement text and the values bound to its ? placeholders.
            SQLCreator sql = new SQLCreator();
            // DISTINCT removes repeated code/name pairs, which matters when the table holds
            // several rows per code, for example one per company when compCode is empty.
            sql.add("SELECT DISTINCT ");
            // Aliasing to CODE and NAME lets the read loop use fixed labels whatever column names
            // the caller passes.
            sql.add(codeColumn + " CODE, ");
            sql.add(nameColumn + " NAME");
            // The table and column names are spliced into the text as given, since identifiers
            // cannot be bound as parameters; only compCode goes through a placeholder.
            sql.add(" FROM " + table);
            // The always-true predicate lets the optional company filter start with AND whether or
            // not it is added.
            sql.add(" WHERE 1 = 1 ");
            // A null or empty compCode drops the company filter and returns codes from every
            // company; when the filter is added, the table must have a KAI_CODE column.
            if (!Util.isNullOrEmpty(compCode)) {
                sql.add("   AND KAI_CODE = ? ", compCode);
            }
            // Sorting uses the raw code column, so codes stored as text sort as strings, for
            // example "10" before "9".
            sql.add(" ORDER BY " + codeColumn);

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            // Each row becomes one OPT_TBL bean carrying only a code and a name.
            while (rs.next()) {
                OPT_TBL bean = new OPT_TBL();
                bean.setCode(rs.getString("CODE"));
                bean.setName(rs.getString("NAME"));
                list.add(bean);
            }
            // The result set and statement are closed on the success path before returning; the
            // connection is left for the finally block.
            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;
        } catch (Exception e) {
            // Any failure, SQL or otherwise, is passed to the shared error handler first and then
            // replaced by an unchecked TRuntimeException with a fixed message code, so the
            // original exception is not attached to what the caller sees.
            ServerErrorHandler.handledException(e);
            throw new TRuntimeException("W00230", new Object[0]);
        } finally {
            // Runs on both the return and the exception path.
            DBUtil.close(conn);
        }
    }

    /**
     * オプションマスタの取得
     *
     * @param grpCode grpCode
     * @param serCode serCode
     * @param optionDao optionDao
     * @return オプションマスタリスト
     */
    @Override
    public List getOptionData(String grpCode, String serCode, OPT_TBLDao optionDao) {
        // Both codes are passed through unchanged to the DAO.
        return optionDao.getOptionData(grpCode, serCode);
    }

    /**
     * スリップカラムマスタデータを取得する
     *
     * @param sejCode スリップコード
     * @param sejName スリップ名称
     * @param sejMstDao sejMstDao
     * @return スリップカラムマスタデータ
     */
    @Override
    public List getSejMst(String sejCode, String sejName, SEJ_MSTDao sejMstDao) {
        // Code and name are passed to the DAO together; how each is matched is decided there.
        return sejMstDao.getSejMst(sejCode, sejName);
    }

    /**
     * スリップカラムマスタデータを取得する
     *
     * @param sejCode スリップコード
     * @param sejMstDao sejMstDao
     * @return スリップカラムマスタデータ
     */
    @Override
    public List getSejMstList(String sejCode, SEJ_MSTDao sejMstDao) {
        // insertSEJ below also uses this lookup as its duplicate check.
        return sejMstDao.getSejMstList(sejCode);
    }

    /**
     * スリップカラムマスタデータを登録する
     *
     * @param sejCode スリップコード
     * @param list スリップカラムマスタリスト
     * @param sejMstDao sejMstDao
     */
    @Override
    public void insertSEJ(String sejCode, List<SEJ_MST> list, SEJ_MSTDao sejMstDao) throws TException {
        // The check runs before any insert, so an existing master row for sejCode aborts the whole
        // call with nothing written.
        List datas = getSejMstList(sejCode, sejMstDao);
        if (!datas.isEmpty()) {
            // The message code and its argument code are resolved by the exception machinery, not
            // here.
            throw new TException("W00005", new Object[] { "C00675" });
        }
        // Rows are inserted one by one in list order; an empty list inserts nothing, and the rows
        // are not checked to carry sejCode.
        for (SEJ_MST jourSearch : list) {
            sejMstDao.insertSEJ(jourSearch);
        }
    }

    /**
     * スリップカラムマスタデータを更新する
     *
     * @param sejCode スリップコード
     * @param list スリップカラムマスタリスト
     * @param sejMstDao sejMstDao
     * @param sejColDao sejColDao
     */
    @Override
    public void updateSEJ(String sejCode, List<SEJ_MST> list, SEJ_MSTDao sejMstDao, SEJ_COL_TBLDao sejColDao) {
        // deleteSEJ removes both the SEJ_MST rows and the SEJ_COL_TBL rows for sejCode, while the
        // loop below recreates only SEJ_MST rows from the list.
        deleteSEJ(sejCode, sejMstDao, sejColDao);
        // An empty list leaves sejCode with no master rows at all after the delete.
        for (SEJ_MST jourSearch : list) {
            sejMstDao.insertSEJ(jourSearch);
        }

    }

    /**
     * スリップカラムマスタデータを削除する
     *
     * @param sejCode スリップコード
     * @param sejMstDao sejMstDao
     * @param sejColDao sejColDao
     */
    @Override
    public void deleteSEJ(String sejCode, SEJ_MSTDao sejMstDao, SEJ_COL_TBLDao sejColDao) {
        // The master rows are removed first and then every column row for the same code through
        // deleteALLNon0Err, which covers both sumKbn variants used by deleteSejColTblData.
        sejMstDao.deleteSEJ(sejCode);
        sejColDao.deleteALLNon0Err(sejCode);
    }

    /**
     * 起票データを取得する
     *
     * @param companyCode 会社コード
     * @param userId ID
     * @return 起票データリスト
     */
    @Override
    public List getDataList(String companyCode, String userId) throws TException {
        // The file is the one written by makeData for the same company and user, so this returns
        // the last saved search without querying the database; the cast assumes the file holds a
        // List.
        return (List) FileUtil.getObject(getFileName(companyCode, userId));
    }

    /**
     * ファイル名を返す
     *
     * @param companyCode 会社コード
     * @param userId ID
     * @return サーバー先ファイル名
     */
    public String getFileName(String companyCode, String userId) {

        // Example: with temporary dir "/tmp", instance "srv1", company "C01" and user "U1", the
        // result is "/tmp/srv1_C01_U1.GL0360" on a system whose separator is "/".
        StringBuilder sb = new StringBuilder();
        sb.append(SystemUtil.getTemporaryDir());
        sb.append(File.separator);
        // Prefixing the server instance name keeps instances that share one temporary directory
        // from overwriting each other's files.
        sb.append(getServerInstanceName());
        sb.append("_");
        // StringBuilder appends the text "null" for a null argument, so a null company or user
        // still yields a name, shared by every call with the same null.
        sb.append(companyCode);
        sb.append("_");
        sb.append(userId);
        sb.append(".GL0360");
        return sb.toString();
    }

    /**
     * 起票箇所を作る
     *
     * @param condition 検索条件
     * @throws TException
     */
    @Override
    public List makeData(JournalizingSearchGetterCondition condition) throws TException {
        // Declared outside the try so the finally block can close it.
        Connection conn = null;
        try {
            conn = DBUtil.getConnection();

            // Taken through the overridable hook so the delete, the TMP_KAI_CODE column written by
            // createDtlSql, the read-back in get() and the file name all use the same value.
            String companyCode = getTemporaryTableCompanyCode(condition);
            String userId = condition.getUserID();
            // The setting object is looked up through TModel.get and supplies the actual work
            // table name for this condition, built from the base name "T_GL0360".
            BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
            String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0360");

            // まず前にあるデータを削除
            String strSql = "DELETE FROM " + tempTableName + " WHERE 1 = 1 ";
            // Deleting first keeps an earlier search by the same company and user from mixing with
            // the new rows; if both company and user are null or empty, only WHERE 1 = 1 remains
            // and every row of the work table is deleted.
            if (!Util.isNullOrEmpty(companyCode)) {
                // The values are embedded in the text through SQLUtil.getParam rather than through
                // bind placeholders, because this DELETE is a plain string.
                strSql += " AND TMP_KAI_CODE = " + SQLUtil.getParam(companyCode);
            }
            if (!Util.isNullOrEmpty(userId)) {
                strSql += " AND TMP_USR_ID = " + SQLUtil.getParam(userId);
            }
            // Runs on the same connection as the inserts and the read-back below.
            DBUtil.execute(conn, strSql);

            // Keeps the first ten characters, for example "yyyy/MM/dd HH:mm:ss" becomes
            // "yyyy/MM/dd"; a null or shorter string throws here, and the catch below turns that
            // into a TException.
            condition.setStrDate(condition.getStrDate().substring(0, 10));
            // These setters change the caller's condition object; a second call is harmless
            // because a ten-character string is left unchanged.
            condition.setEndDate(condition.getEndDate().substring(0, 10));

            // Each flag records whether the caller supplied an extra WHERE fragment for that
            // header kind.
            boolean glFlg = !Util.isNullOrEmpty(condition.getStrGLWhere());
            boolean arFlg = !Util.isNullOrEmpty(condition.getStrARWhere());
            boolean apFlg = !Util.isNullOrEmpty(condition.getStrAPWhere());

            // Pass 0 reads GL headers, 1 AR headers and 2 AP headers, as chosen by createHeadSql.
            for (int i = 0; i < 3; i++) {
                // A pass runs when its own fragment is present, or when no fragment is present at
                // all. Example: only the AR fragment set runs pass 1 alone; GL and AP set runs
                // passes 0 and 2; none set runs all three with no extra header filter.
                if ((glFlg && i == 0) || (arFlg && i == 1) || (apFlg && i == 2) || (!glFlg && !apFlg && !arFlg)) {

                    // A new builder per pass, because the header subquery differs for each value
                    // of i.
                    VCreator sql = new VCreator();
                    sql.add("INSERT INTO " + tempTableName + " (");
                    // The column list is positional: DTL.*, HDR.* and CMP.* must produce exactly
                    // the getColumn order, so a column added to one builder needs the matching
                    // change in getColumn, get() and mapping().
                    sql.add(getColumn());
                    sql.add(") ");
                    sql.add(" SELECT");
                    sql.add("  DTL.*,");
                    sql.add("  HDR.*,");
                    sql.add("  CMP.*");
                    sql.add(" FROM");
                    sql.add("(");
                    // The detail subquery is the same text on every pass; only the header part
                    // changes.
                    sql.add(createDtlSql(condition));
                    // The three subqueries are combined with commas, which makes the joins inner
                    // joins: a detail line with no matching header in this pass's header table is
                    // not inserted by this pass.
                    sql.add(") DTL,");
                    sql.add("(");
                    sql.add(createHeadSql(i, condition));
                    sql.add(") HDR,");
                    sql.add("(");
                    sql.add(createCmpSql(condition));
                    sql.add(") CMP");
                    sql.add(" WHERE");
                    // Detail and header are matched on company, date and number; the company
                    // subquery is matched on company only, giving one company settings row per
                    // detail line.
                    sql.add("      DTL.SWK_KAI_CODE = HDR.HEAD_KAI_CODE");
                    sql.add("  AND DTL.SWK_DEN_DATE = HDR.HEAD_SWK_DEN_DATE");
                    sql.add("  AND DTL.SWK_DEN_NO   = HDR.HEAD_SWK_DEN_NO");
                    sql.add("  AND DTL.SWK_KAI_CODE = CMP.CMP_KAI_CODE");
                    // Each pass is executed on its own, appending to rows written by earlier
                    // passes in the same call.
                    DBUtil.execute(conn, sql.toString());
                }
            }

            // Reads back only the rows keyed by this company and user, in key order.
            List<T_GL0360> details = get(conn, companyCode, userId, tempTableName);
            // The same list is serialized to disk so getDataList can return it later without
            // rerunning the search.
            FileUtil.saveObject(details, getFileName(companyCode, userId));

            return details;

        } catch (Exception ex) {
            // Only the immediate cause is examined; an SQLException wrapped by some other
            // exception is mapped to the database message code with the exception as its argument.
            if (ex.getCause() != null && ex.getCause() instanceof SQLException) {
                throw new TException("W00225", new Object[] { ex });
            }
            // A TException is rethrown unchanged so its own message code survives.
            if (ex instanceof TException) {
                throw (TException) ex;
            }
            // Everything else, including a directly thrown SQLException and the substring failure
            // above, is wrapped in a generic TException.
            throw new TException(ex);
        } finally {
            // Closed on every path, after the read-back and the file save.
            DBUtil.close(conn);
        }
    }

    /**
     * 一時テーブルデータの取得。
     *
     * @param conn 接続
     * @param companyCode 会社コード
     * @param userId ID
     * @param tempTableName 一時テーブル名
     * @return 一時テーブルデータ
     * @throws Exception 一時テーブルデータの取得例外
     */
    protected List<T_GL0360> get(Connection conn, String companyCode, String userId, String tempTableName)
        throws Exception {
        // Columns are named without the table alias except the two DEC_KETA lookups, which need
        // aliases because both come from CUR_MST.
        VCreator sql = new VCreator();
        sql.add(" SELECT SWK_KAI_CODE ");
        sql.add("       ,SWK_DEN_DATE ");
        sql.add("       ,SWK_DEN_NO ");
        sql.add("       ,SWK_GYO_NO ");
        sql.add("       ,SWK_NENDO ");
        sql.add("       ,SWK_TUKIDO ");
        sql.add("       ,SWK_DC_KBN ");
        sql.add("       ,SWK_KMK_CODE ");
        sql.add("       ,SWK_KMK_NAME ");
        sql.add("       ,SWK_HKM_CODE ");
        sql.add("       ,SWK_HKM_NAME ");
        sql.add("       ,SWK_UKM_CODE ");
        sql.add("       ,SWK_UKM_NAME ");
        sql.add("       ,SWK_DEP_CODE ");
        sql.add("       ,SWK_DEP_NAME ");
        sql.add("       ,SWK_ZEI_KBN ");
        sql.add("       ,SWK_CUR_CODE ");
        sql.add("       ,SWK_CUR_RATE ");
        sql.add("       ,SWK_DR_IN_KIN ");
        sql.add("       ,SWK_CR_IN_KIN ");
        sql.add("       ,SWK_OC_IN_KIN ");
        sql.add("       ,SWK_DR_IN_ZEI_KIN ");
        sql.add("       ,SWK_CR_IN_ZEI_KIN ");
        sql.add("       ,SWK_OC_IN_ZEI_KIN ");
        sql.add("       ,SWK_DR_KIN ");
        sql.add("       ,SWK_CR_KIN ");
        sql.add("       ,SWK_OC_KIN ");
        sql.add("       ,SWK_ZEI_CODE ");
        sql.add("       ,SWK_ZEI_NAME ");
        sql.add("       ,SWK_ZEI_RATE ");
        sql.add("       ,SWK_GYO_TEK_CODE ");
        sql.add("       ,SWK_GYO_TEK ");
        sql.add("       ,SWK_TRI_CODE ");
        sql.add("       ,SWK_TRI_NAME ");
        sql.add("       ,SWK_EMP_CODE ");
        sql.add("       ,SWK_EMP_NAME_S ");
        sql.add("       ,SWK_KNR_CODE_1 ");
        sql.add("       ,SWK_KNR_NAME_1 ");
        sql.add("       ,SWK_KNR_CODE_2 ");
        sql.add("       ,SWK_KNR_NAME_2 ");
        sql.add("       ,SWK_KNR_CODE_3 ");
        sql.add("       ,SWK_KNR_NAME_3 ");
        sql.add("       ,SWK_KNR_CODE_4 ");
        sql.add("       ,SWK_KNR_NAME_4 ");
        sql.add("       ,SWK_KNR_CODE_5 ");
        sql.add("       ,SWK_KNR_NAME_5 ");
        sql.add("       ,SWK_KNR_CODE_6 ");
        sql.add("       ,SWK_KNR_NAME_6 ");
        sql.add("       ,SWK_HAS_DATE ");
        sql.add("       ,SWK_HM_1 ");
        sql.add("       ,SWK_HM_2 ");
        sql.add("       ,SWK_HM_3 ");
        sql.add("       ,SWK_AUTO_KBN ");
        sql.add("       ,HEAD_SWK_DATA_KBN ");
        sql.add("       ,HEAD_SWK_UPD_KBN ");
        sql.add("       ,HEAD_SWK_KSN_KBN ");
        sql.add("       ,SWK_AT_KMK_CODE ");
        sql.add("       ,SWK_AT_KMK_NAME ");
        sql.add("       ,SWK_AT_HKM_CODE ");
        sql.add("       ,SWK_AT_HKM_NAME ");
        sql.add("       ,SWK_AT_UKM_CODE ");
        sql.add("       ,SWK_AT_UKM_NAME ");
        sql.add("       ,SWK_AT_DEP_CODE ");
        sql.add("       ,SWK_AT_DEP_NAME ");
        sql.add("       ,SWK_KESI_KBN ");
        sql.add("       ,SWK_INP_DATE ");
        sql.add("       ,SWK_UPD_DATE ");
        sql.add("       ,SWK_PRG_ID ");
        sql.add("       ,SWK_USR_ID ");
        sql.add("       ,SWK_SEI_NO ");
        sql.add("       ,HEAD_SWK_KMK_CODE ");
        sql.add("       ,HEAD_SWK_KMK_NAME ");
        sql.add("       ,HEAD_SWK_HKM_CODE ");
        sql.add("       ,HEAD_SWK_HKM_NAME ");
        sql.add("       ,HEAD_SWK_UKM_CODE ");
        sql.add("       ,HEAD_SWK_UKM_NAME ");
        sql.add("       ,HEAD_SWK_DEP_CODE ");
        sql.add("       ,HEAD_SWK_DEP_NAME ");
        sql.add("       ,HEAD_SWK_TRI_CODE ");
        sql.add("       ,HEAD_SWK_TRI_NAME ");
        sql.add("       ,HEAD_SWK_TJK_CODE ");
        sql.add("       ,HEAD_SWK_EMP_CODE ");
        sql.add("       ,HEAD_SWK_EMP_NAME ");
        sql.add("       ,HEAD_SWK_CUR_CODE ");
        sql.add("       ,HEAD_SWK_CUR_RATE ");
        sql.add("       ,HEAD_SWK_IN_SIHA_KIN ");
        sql.add("       ,HEAD_SWK_SIHA_KIN ");
        sql.add("       ,HEAD_SWK_TEK_CODE ");
        sql.add("       ,HEAD_SWK_TEK ");
        sql.add("       ,HEAD_SWK_BEFORE_DEN_NO ");
        sql.add("       ,HEAD_SWK_SYO_EMP_CODE ");
        sql.add("       ,HEAD_SWK_SYO_DATE ");
        sql.add("       ,HEAD_SWK_IRAI_EMP_CODE ");
        sql.add("       ,HEAD_SWK_IRAI_DEP_CODE ");
        sql.add("       ,HEAD_SWK_IRAI_DATE ");
        sql.add("       ,HEAD_SWK_SHR_KBN ");
        sql.add("       ,HEAD_SWK_SYS_KBN ");
        sql.add("       ,HEAD_SWK_DEN_SYU_NAME ");
        sql.add("       ,HEAD_SWK_UPD_CNT ");
        sql.add("       ,HEAD_SWK_SIHA_KBN ");
        sql.add("       ,HEAD_SWK_SIHA_DATE ");
        sql.add("       ,HEAD_SWK_HOH_CODE ");
        sql.add("       ,HEAD_SWK_HOH_HOH_NAME ");
        sql.add("       ,HEAD_SWK_HORYU_KBN ");
        sql.add("       ,HEAD_SWK_KARI_DEP_CODE ");
        sql.add("       ,HEAD_SWK_KARI_CUR_CODE ");
        sql.add("       ,HEAD_SWK_KARI_CUR_RATE ");
        sql.add("       ,HEAD_SWK_IN_KARI_KIN ");
        sql.add("       ,HEAD_SWK_KARI_KIN ");
        sql.add("       ,HEAD_SWK_IN_KEIHI_KIN ");
        sql.add("       ,HEAD_SWK_KEIHI_KIN ");
        sql.add("       ,HEAD_SWK_KARI_DR_DEN_NO ");
        sql.add("       ,HEAD_SWK_KARI_CR_DEN_NO ");
        sql.add("       ,HEAD_SWK_KESAI_KBN ");
        sql.add("       ,HEAD_SWK_SSY_DATE ");
        sql.add("       ,HEAD_SWK_UTK_NO ");
        sql.add("       ,HEAD_SWK_CBK_CODE ");
        sql.add("       ,HEAD_SWK_SEI_KBN ");
        sql.add("       ,HEAD_SWK_AR_DATE ");
        sql.add("       ,KMK_DC_KBN ");
        sql.add("       ,CMP_UKM_KBN ");
        sql.add("       ,KNR_KBN_1 ");
        sql.add("       ,KNR_KBN_2 ");
        sql.add("       ,KNR_KBN_3 ");
        sql.add("       ,KNR_KBN_4 ");
        sql.add("       ,KNR_KBN_5 ");
        sql.add("       ,KNR_KBN_6 ");
        sql.add("       ,CMP_HM_KBN_1 ");
        sql.add("       ,CMP_HM_KBN_2 ");
        sql.add("       ,CMP_HM_KBN_3 ");
        sql.add("       ,SWK_CUR_MST ");
        sql.add("       ,CMP_CUR_MST ");
        // Decimal places for the header currency, taken from the first CUR_MST join below.
        sql.add("       ,hdrIn.DEC_KETA          HDR_IN_DEC_KETA ");
        // Decimal places for the KARI currency, taken from the second CUR_MST join below.
        sql.add("       ,hdrKari.DEC_KETA        HDR_KARI_DEC_KETA ");
        sql.add("       ,SWK_DR_ZEI_KIN ");
        sql.add("       ,SWK_CR_ZEI_KIN ");
        sql.add("       ,SWK_OC_ZEI_KIN ");
        sql.add("       ,SWK_KESI_DATE ");
        sql.add("       ,SWK_KESI_DEN_NO ");
        sql.add("       ,SWK_SOUSAI_DATE ");
        sql.add("       ,SWK_SOUSAI_DEN_NO ");
        sql.add("       ,DEN_SYU_CODE ");
        sql.add("       ,SWK_BOOK_NO ");
        sql.add("       ,SWK_ADJ_KBN ");
        sql.add("       ,SWK_SOUSAI_GYO_NO ");
        sql.add("       ,SWK_EST_DEN_NO ");
        sql.add("       ,SWK_STL_DEN_NO ");
        sql.add("       ,SWK_MAE_DEN_NO ");
        sql.add("       ,SWK_MAE_GYO_NO ");
        sql.add("       ,SWK_APAR_KESI_KBN ");
        sql.add("       ,SWK_APAR_DEN_NO ");
        sql.add("       ,SWK_APAR_GYO_NO ");
        // The work table is read back with the alias t, used by both joins.
        sql.add(" FROM   " + tempTableName + " t ");
        // LEFT JOIN keeps the row when the header currency has no CUR_MST entry; the decimal
        // column is then NULL.
        sql.add(" LEFT   JOIN CUR_MST hdrIn ON t.SWK_KAI_CODE = hdrIn.KAI_CODE ");
        sql.add("                       AND    t.HEAD_SWK_CUR_CODE = hdrIn.CUR_CODE ");
        // CUR_MST is joined a second time under another alias because the KARI currency can differ
        // from the header currency.
        sql.add(" LEFT   JOIN CUR_MST hdrKari ON t.SWK_KAI_CODE = hdrKari.KAI_CODE ");
        sql.add("                         AND    t.HEAD_SWK_KARI_CUR_CODE = hdrKari.CUR_CODE ");
        // Both filters are always applied here, unlike the optional filters of the DELETE in
        // makeData, and they use bound placeholders.
        sql.add("WHERE  TMP_KAI_CODE = ? ", companyCode);
        sql.add("AND    TMP_USR_ID = ? ", userId);
        // Orders by company, date, number and line, which is the order of the returned list and of
        // the saved file.
        sql.add(" ORDER  BY SWK_KAI_CODE ");
        sql.add("          ,SWK_DEN_DATE ");
        sql.add("          ,SWK_DEN_NO ");
        sql.add("          ,SWK_GYO_NO ");

        // Rows are turned into beans by the overridable mapping method.
        Statement statement = DBUtil.getStatement(conn);
        ResultSet rs = DBUtil.select(statement, sql);

        List<T_GL0360> list = new ArrayList<T_GL0360>();
        while (rs.next()) {
            list.add(mapping(rs));
        }
        // The result set and statement are closed before the flush call and the return.
        DBUtil.close(rs);
        DBUtil.close(statement);
        // Called only after every row has been read, with the work table name.
        DBUtil.flush(conn, tempTableName);

        // An empty list is returned when no rows matched; it is still saved by makeData.
        return list;
    }

    /**
     * Beanの生成
     *
     * @return Bean
     */
    protected T_GL0360 createT_GL0360() {
        // Protected factory, so a subclass can return its own bean type and still reuse mapping().
        return new T_GL0360();
    }

    /**
     * データBeanへのマッピング
     *
     * @param rs ResultSet
     * @return データBean
     * @throws Exception データBeanへのマッピングに失敗
     */
    protected T_GL0360 mapping(ResultSet rs) throws Exception {
        // Built through the factory hook, so every field set below also applies to a subclass
        // bean.
        T_GL0360 bean = createT_GL0360();

        // Each value is read by the label produced by the SELECT in get(), so a rename there must
        // be made here as well.
        bean.setSWK_KAI_CODE(rs.getString("SWK_KAI_CODE"));
        // Date columns read with getDate lose the time of day; the input and update stamps below
        // use getTimestamp to keep it.
        bean.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
        bean.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
        bean.setSWK_GYO_NO(rs.getString("SWK_GYO_NO"));
        bean.setSWK_NENDO(rs.getString("SWK_NENDO"));
        bean.setSWK_TUKIDO(rs.getString("SWK_TUKIDO"));
        bean.setSWK_DC_KBN(rs.getString("SWK_DC_KBN"));
        bean.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
        bean.setSWK_KMK_NAME(rs.getString("SWK_KMK_NAME"));
        bean.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
        bean.setSWK_HKM_NAME(rs.getString("SWK_HKM_NAME"));
        bean.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
        bean.setSWK_UKM_NAME(rs.getString("SWK_UKM_NAME"));
        bean.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
        bean.setSWK_DEP_NAME(rs.getString("SWK_DEP_NAME"));
        bean.setSWK_ZEI_KBN(rs.getString("SWK_ZEI_KBN"));
        bean.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
        bean.setSWK_CUR_RATE(rs.getString("SWK_CUR_RATE"));
        // Amount columns are read with getString, so the bean receives the driver's text form of
        // the number rather than a numeric type.
        bean.setSWK_DR_IN_KIN(rs.getString("SWK_DR_IN_KIN"));
        bean.setSWK_CR_IN_KIN(rs.getString("SWK_CR_IN_KIN"));
        bean.setSWK_OC_IN_KIN(rs.getString("SWK_OC_IN_KIN"));
        bean.setSWK_DR_IN_ZEI_KIN(rs.getString("SWK_DR_IN_ZEI_KIN"));
        bean.setSWK_CR_IN_ZEI_KIN(rs.getString("SWK_CR_IN_ZEI_KIN"));
        bean.setSWK_OC_IN_ZEI_KIN(rs.getString("SWK_OC_IN_ZEI_KIN"));
        bean.setSWK_DR_KIN(rs.getString("SWK_DR_KIN"));
        bean.setSWK_CR_KIN(rs.getString("SWK_CR_KIN"));
        bean.setSWK_OC_KIN(rs.getString("SWK_OC_KIN"));
        bean.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
        bean.setSWK_ZEI_NAME(rs.getString("SWK_ZEI_NAME"));
        bean.setSWK_ZEI_RATE(rs.getString("SWK_ZEI_RATE"));
        bean.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
        bean.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
        bean.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
        bean.setSWK_TRI_NAME(rs.getString("SWK_TRI_NAME"));
        bean.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
        bean.setSWK_EMP_NAME_S(rs.getString("SWK_EMP_NAME_S"));
        bean.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
        bean.setSWK_KNR_NAME_1(rs.getString("SWK_KNR_NAME_1"));
        bean.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
        bean.setSWK_KNR_NAME_2(rs.getString("SWK_KNR_NAME_2"));
        bean.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
        bean.setSWK_KNR_NAME_3(rs.getString("SWK_KNR_NAME_3"));
        bean.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
        bean.setSWK_KNR_NAME_4(rs.getString("SWK_KNR_NAME_4"));
        bean.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
        bean.setSWK_KNR_NAME_5(rs.getString("SWK_KNR_NAME_5"));
        bean.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
        bean.setSWK_KNR_NAME_6(rs.getString("SWK_KNR_NAME_6"));
        bean.setSWK_HAS_DATE(rs.getDate("SWK_HAS_DATE"));
        bean.setSWK_HM_1(rs.getString("SWK_HM_1"));
        bean.setSWK_HM_2(rs.getString("SWK_HM_2"));
        bean.setSWK_HM_3(rs.getString("SWK_HM_3"));
        bean.setSWK_AUTO_KBN(rs.getString("SWK_AUTO_KBN"));
        bean.setHEAD_SWK_DATA_KBN(rs.getString("HEAD_SWK_DATA_KBN"));
        bean.setHEAD_SWK_UPD_KBN(rs.getString("HEAD_SWK_UPD_KBN"));
        bean.setHEAD_SWK_KSN_KBN(rs.getString("HEAD_SWK_KSN_KBN"));
        bean.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));
        bean.setSWK_AT_KMK_NAME(rs.getString("SWK_AT_KMK_NAME"));
        bean.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));
        bean.setSWK_AT_HKM_NAME(rs.getString("SWK_AT_HKM_NAME"));
        bean.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));
        bean.setSWK_AT_UKM_NAME(rs.getString("SWK_AT_UKM_NAME"));
        bean.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));
        bean.setSWK_AT_DEP_NAME(rs.getString("SWK_AT_DEP_NAME"));
        bean.setSWK_KESI_KBN(rs.getString("SWK_KESI_KBN"));
        // getTimestamp keeps the time part, unlike the getDate calls above.
        bean.setSWK_INP_DATE(rs.getTimestamp("SWK_INP_DATE"));
        bean.setSWK_UPD_DATE(rs.getTimestamp("SWK_UPD_DATE"));
        bean.setSWK_PRG_ID(rs.getString("SWK_PRG_ID"));
        bean.setSWK_USR_ID(rs.getString("SWK_USR_ID"));
        bean.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
        bean.setHEAD_SWK_KMK_CODE(rs.getString("HEAD_SWK_KMK_CODE"));
        bean.setHEAD_SWK_KMK_NAME(rs.getString("HEAD_SWK_KMK_NAME"));
        bean.setHEAD_SWK_HKM_CODE(rs.getString("HEAD_SWK_HKM_CODE"));
        bean.setHEAD_SWK_HKM_NAME(rs.getString("HEAD_SWK_HKM_NAME"));
        bean.setHEAD_SWK_UKM_CODE(rs.getString("HEAD_SWK_UKM_CODE"));
        bean.setHEAD_SWK_UKM_NAME(rs.getString("HEAD_SWK_UKM_NAME"));
        bean.setHEAD_SWK_DEP_CODE(rs.getString("HEAD_SWK_DEP_CODE"));
        bean.setHEAD_SWK_DEP_NAME(rs.getString("HEAD_SWK_DEP_NAME"));
        bean.setHEAD_SWK_TRI_CODE(rs.getString("HEAD_SWK_TRI_CODE"));
        bean.setHEAD_SWK_TRI_NAME(rs.getString("HEAD_SWK_TRI_NAME"));
        bean.setHEAD_SWK_TJK_CODE(rs.getString("HEAD_SWK_TJK_CODE"));
        bean.setHEAD_SWK_EMP_CODE(rs.getString("HEAD_SWK_EMP_CODE"));
        bean.setHEAD_SWK_EMP_NAME(rs.getString("HEAD_SWK_EMP_NAME"));
        bean.setHEAD_SWK_CUR_CODE(rs.getString("HEAD_SWK_CUR_CODE"));
        bean.setHEAD_SWK_CUR_RATE(rs.getString("HEAD_SWK_CUR_RATE"));
        bean.setHEAD_SWK_IN_SIHA_KIN(rs.getString("HEAD_SWK_IN_SIHA_KIN"));
        bean.setHEAD_SWK_SIHA_KIN(rs.getString("HEAD_SWK_SIHA_KIN"));
        bean.setHEAD_SWK_TEK_CODE(rs.getString("HEAD_SWK_TEK_CODE"));
        bean.setHEAD_SWK_TEK(rs.getString("HEAD_SWK_TEK"));
        bean.setHEAD_SWK_BEFORE_DEN_NO(rs.getString("HEAD_SWK_BEFORE_DEN_NO"));
        bean.setHEAD_SWK_SYO_EMP_CODE(rs.getString("HEAD_SWK_SYO_EMP_CODE"));
        bean.setHEAD_SWK_SYO_DATE(rs.getTimestamp("HEAD_SWK_SYO_DATE"));
        bean.setHEAD_SWK_IRAI_EMP_CODE(rs.getString("HEAD_SWK_IRAI_EMP_CODE"));
        bean.setHEAD_SWK_IRAI_DEP_CODE(rs.getString("HEAD_SWK_IRAI_DEP_CODE"));
        bean.setHEAD_SWK_IRAI_DATE(rs.getTimestamp("HEAD_SWK_IRAI_DATE"));
        bean.setHEAD_SWK_SHR_KBN(rs.getString("HEAD_SWK_SHR_KBN"));
        bean.setHEAD_SWK_SYS_KBN(rs.getString("HEAD_SWK_SYS_KBN"));
        bean.setHEAD_SWK_DEN_SYU_NAME(rs.getString("HEAD_SWK_DEN_SYU_NAME"));
        bean.setHEAD_SWK_UPD_CNT(rs.getString("HEAD_SWK_UPD_CNT"));
        bean.setHEAD_SWK_SIHA_KBN(rs.getString("HEAD_SWK_SIHA_KBN"));
        bean.setHEAD_SWK_SIHA_DATE(rs.getDate("HEAD_SWK_SIHA_DATE"));
        bean.setHEAD_SWK_HOH_CODE(rs.getString("HEAD_SWK_HOH_CODE"));
        bean.setHEAD_SWK_HOH_HOH_NAME(rs.getString("HEAD_SWK_HOH_HOH_NAME"));
        bean.setHEAD_SWK_HORYU_KBN(rs.getString("HEAD_SWK_HORYU_KBN"));
        bean.setHEAD_SWK_KARI_DEP_CODE(rs.getString("HEAD_SWK_KARI_DEP_CODE"));
        bean.setHEAD_SWK_KARI_CUR_CODE(rs.getString("HEAD_SWK_KARI_CUR_CODE"));
        bean.setHEAD_SWK_KARI_CUR_RATE(rs.getString("HEAD_SWK_KARI_CUR_RATE"));
        bean.setHEAD_SWK_IN_KARI_KIN(rs.getString("HEAD_SWK_IN_KARI_KIN"));
        bean.setHEAD_SWK_KARI_KIN(rs.getString("HEAD_SWK_KARI_KIN"));
        bean.setHEAD_SWK_IN_KEIHI_KIN(rs.getString("HEAD_SWK_IN_KEIHI_KIN"));
        bean.setHEAD_SWK_KEIHI_KIN(rs.getString("HEAD_SWK_KEIHI_KIN"));
        bean.setHEAD_SWK_KARI_DR_DEN_NO(rs.getString("HEAD_SWK_KARI_DR_DEN_NO"));
        bean.setHEAD_SWK_KARI_CR_DEN_NO(rs.getString("HEAD_SWK_KARI_CR_DEN_NO"));
        bean.setHEAD_SWK_KESAI_KBN(rs.getString("HEAD_SWK_KESAI_KBN"));
        bean.setHEAD_SWK_SSY_DATE(rs.getDate("HEAD_SWK_SSY_DATE"));
        bean.setHEAD_SWK_UTK_NO(rs.getString("HEAD_SWK_UTK_NO"));
        bean.setHEAD_SWK_CBK_CODE(rs.getString("HEAD_SWK_CBK_CODE"));
        bean.setHEAD_SWK_SEI_KBN(rs.getString("HEAD_SWK_SEI_KBN"));
        bean.setHEAD_SWK_AR_DATE(rs.getDate("HEAD_SWK_AR_DATE"));
        bean.setKMK_DC_KBN(rs.getString("KMK_DC_KBN"));
        bean.setCMP_UKM_KBN(rs.getString("CMP_UKM_KBN"));
        bean.setKNR_KBN_1(rs.getString("KNR_KBN_1"));
        bean.setKNR_KBN_2(rs.getString("KNR_KBN_2"));
        bean.setKNR_KBN_3(rs.getString("KNR_KBN_3"));
        bean.setKNR_KBN_4(rs.getString("KNR_KBN_4"));
        bean.setKNR_KBN_5(rs.getString("KNR_KBN_5"));
        bean.setKNR_KBN_6(rs.getString("KNR_KBN_6"));
        bean.setCMP_HM_KBN_1(rs.getString("CMP_HM_KBN_1"));
        bean.setCMP_HM_KBN_2(rs.getString("CMP_HM_KBN_2"));
        bean.setCMP_HM_KBN_3(rs.getString("CMP_HM_KBN_3"));
        bean.setSWK_CUR_MST(rs.getString("SWK_CUR_MST"));
        bean.setCMP_CUR_MST(rs.getString("CMP_CUR_MST"));
        // getInt returns 0 for SQL NULL, so a missing currency from the LEFT JOIN in get() shows
        // up as 0 decimal places.
        bean.setHDR_IN_DEC_KETA(rs.getInt("HDR_IN_DEC_KETA"));
        // Same NULL-to-0 behavior for the KARI currency.
        bean.setHDR_KARI_DEC_KETA(rs.getInt("HDR_KARI_DEC_KETA"));
        bean.setSWK_DR_ZEI_KIN(rs.getString("SWK_DR_ZEI_KIN"));
        bean.setSWK_CR_ZEI_KIN(rs.getString("SWK_CR_ZEI_KIN"));
        bean.setSWK_OC_ZEI_KIN(rs.getString("SWK_OC_ZEI_KIN"));
        bean.setSWK_KESI_DATE(rs.getDate("SWK_KESI_DATE"));
        bean.setSWK_KESI_DEN_NO(rs.getString("SWK_KESI_DEN_NO"));
        bean.setSWK_SOUSAI_DATE(rs.getDate("SWK_SOUSAI_DATE"));
        bean.setSWK_SOUSAI_DEN_NO(rs.getString("SWK_SOUSAI_DEN_NO"));
        bean.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE"));
        bean.setSWK_BOOK_NO(rs.getString("SWK_BOOK_NO"));
        bean.setSWK_ADJ_KBN(rs.getString("SWK_ADJ_KBN"));
        bean.setSWK_SOUSAI_GYO_NO(rs.getString("SWK_SOUSAI_GYO_NO"));
        bean.setSWK_EST_DEN_NO(rs.getString("SWK_EST_DEN_NO"));
        bean.setSWK_STL_DEN_NO(rs.getString("SWK_STL_DEN_NO"));
        bean.setSWK_MAE_DEN_NO(rs.getString("SWK_MAE_DEN_NO"));
        bean.setSWK_MAE_GYO_NO(rs.getString("SWK_MAE_GYO_NO"));
        bean.setSWK_APAR_KESI_KBN(rs.getString("SWK_APAR_KESI_KBN"));
        bean.setSWK_APAR_DEN_NO(rs.getString("SWK_APAR_DEN_NO"));
        bean.setSWK_APAR_GYO_NO(rs.getString("SWK_APAR_GYO_NO"));

        return bean;
    }

    /**
     * 一時テーブルへの登録カラムの取得
     *
     * @return VCreator
     */
    protected VCreator getColumn() {

        // Lists the work table columns in the order the INSERT's SELECT delivers them: the detail
        // subquery first, then the header, then the company settings.
        VCreator sql = new VCreator();
        // The two key columns come first because createDtlSql selects the bound company and user
        // values at the head of its list.
        sql.add("  TMP_KAI_CODE ");
        sql.add(" ,TMP_USR_ID ");
        sql.add(" ,SWK_KAI_CODE ");
        sql.add(" ,SWK_DEN_DATE ");
        sql.add(" ,SWK_DEN_NO ");
        sql.add(" ,SWK_GYO_NO ");
        sql.add(" ,SWK_NENDO ");
        sql.add(" ,SWK_TUKIDO ");
        sql.add(" ,SWK_DC_KBN ");
        sql.add(" ,SWK_KMK_CODE ");
        sql.add(" ,SWK_KMK_NAME ");
        // KMK_DC_KBN sits right after SWK_KMK_NAME because createDtlSql selects it in that
        // position.
        sql.add(" ,KMK_DC_KBN ");
        sql.add(" ,SWK_HKM_CODE ");
        sql.add(" ,SWK_HKM_NAME ");
        sql.add(" ,SWK_UKM_CODE ");
        sql.add(" ,SWK_UKM_NAME ");
        sql.add(" ,SWK_DEP_CODE ");
        sql.add(" ,SWK_DEP_NAME ");
        sql.add(" ,SWK_ZEI_KBN ");
        sql.add(" ,SWK_CUR_CODE ");
        sql.add(" ,SWK_CUR_RATE ");
        sql.add(" ,SWK_DR_IN_KIN ");
        sql.add(" ,SWK_CR_IN_KIN ");
        sql.add(" ,SWK_OC_IN_KIN ");
        sql.add(" ,SWK_DR_IN_ZEI_KIN ");
        sql.add(" ,SWK_CR_IN_ZEI_KIN ");
        sql.add(" ,SWK_OC_IN_ZEI_KIN ");
        sql.add(" ,SWK_DR_KIN ");
        sql.add(" ,SWK_CR_KIN ");
        sql.add(" ,SWK_OC_KIN ");
        sql.add(" ,SWK_ZEI_CODE ");
        sql.add(" ,SWK_ZEI_NAME ");
        sql.add(" ,SWK_ZEI_RATE ");
        sql.add(" ,SWK_GYO_TEK_CODE ");
        sql.add(" ,SWK_GYO_TEK ");
        sql.add(" ,SWK_TRI_CODE ");
        sql.add(" ,SWK_TRI_NAME ");
        sql.add(" ,SWK_EMP_CODE ");
        sql.add(" ,SWK_EMP_NAME_S ");
        sql.add(" ,SWK_KNR_CODE_1 ");
        sql.add(" ,SWK_KNR_NAME_1 ");
        sql.add(" ,SWK_KNR_CODE_2 ");
        sql.add(" ,SWK_KNR_NAME_2 ");
        sql.add(" ,SWK_KNR_CODE_3 ");
        sql.add(" ,SWK_KNR_NAME_3 ");
        sql.add(" ,SWK_KNR_CODE_4 ");
        sql.add(" ,SWK_KNR_NAME_4 ");
        sql.add(" ,SWK_KNR_CODE_5 ");
        sql.add(" ,SWK_KNR_NAME_5 ");
        sql.add(" ,SWK_KNR_CODE_6 ");
        sql.add(" ,SWK_KNR_NAME_6 ");
        sql.add(" ,SWK_HAS_DATE ");
        sql.add(" ,SWK_HM_1 ");
        sql.add(" ,SWK_HM_2 ");
        sql.add(" ,SWK_HM_3 ");
        sql.add(" ,SWK_AUTO_KBN ");
        sql.add(" ,SWK_AT_KMK_CODE ");
        sql.add(" ,SWK_AT_KMK_NAME ");
        sql.add(" ,SWK_AT_HKM_CODE ");
        sql.add(" ,SWK_AT_HKM_NAME ");
        sql.add(" ,SWK_AT_UKM_CODE ");
        sql.add(" ,SWK_AT_UKM_NAME ");
        sql.add(" ,SWK_AT_DEP_CODE ");
        sql.add(" ,SWK_AT_DEP_NAME ");
        sql.add(" ,SWK_KESI_KBN ");
        sql.add(" ,SWK_INP_DATE ");
        sql.add(" ,SWK_UPD_DATE ");
        sql.add(" ,SWK_PRG_ID ");
        sql.add(" ,SWK_USR_ID ");
        sql.add(" ,SWK_SEI_NO ");
        sql.add(" ,SWK_CUR_MST ");
        sql.add(" ,SWK_DR_ZEI_KIN ");
        sql.add(" ,SWK_CR_ZEI_KIN ");
        sql.add(" ,SWK_OC_ZEI_KIN ");
        sql.add(" ,SWK_KESI_DATE ");
        sql.add(" ,SWK_KESI_DEN_NO ");
        sql.add(" ,SWK_SOUSAI_DATE ");
        sql.add(" ,SWK_SOUSAI_DEN_NO ");
        sql.add(" ,DEN_SYU_CODE ");
        sql.add(" ,SWK_BOOK_NO ");
        sql.add(" ,SWK_ADJ_KBN ");
        sql.add(" ,SWK_SOUSAI_GYO_NO ");
        sql.add(" ,SWK_EST_DEN_NO ");
        sql.add(" ,SWK_STL_DEN_NO ");
        sql.add(" ,SWK_MAE_DEN_NO ");
        sql.add(" ,SWK_MAE_GYO_NO ");
        sql.add(" ,SWK_APAR_KESI_KBN ");
        sql.add(" ,SWK_APAR_DEN_NO ");
        sql.add(" ,SWK_APAR_GYO_NO ");
        // Header columns begin here; they line up with the column order of createHeadSql for every
        // pass.
        sql.add(" ,HEAD_KAI_CODE ");
        sql.add(" ,HEAD_SWK_DEN_DATE ");
        sql.add(" ,HEAD_SWK_DEN_NO ");
        sql.add(" ,HEAD_SWK_DATA_KBN ");
        sql.add(" ,HEAD_SWK_UPD_KBN ");
        sql.add(" ,HEAD_SWK_KSN_KBN ");
        sql.add(" ,HEAD_SWK_KMK_CODE ");
        sql.add(" ,HEAD_SWK_KMK_NAME ");
        sql.add(" ,HEAD_SWK_HKM_CODE ");
        sql.add(" ,HEAD_SWK_HKM_NAME ");
        sql.add(" ,HEAD_SWK_UKM_CODE ");
        sql.add(" ,HEAD_SWK_UKM_NAME ");
        sql.add(" ,HEAD_SWK_DEP_CODE ");
        sql.add(" ,HEAD_SWK_DEP_NAME ");
        sql.add(" ,HEAD_SWK_TRI_CODE ");
        sql.add(" ,HEAD_SWK_TRI_NAME ");
        sql.add(" ,HEAD_SWK_TJK_CODE ");
        sql.add(" ,HEAD_SWK_EMP_CODE ");
        sql.add(" ,HEAD_SWK_EMP_NAME ");
        sql.add(" ,HEAD_SWK_CUR_CODE ");
        sql.add(" ,HEAD_SWK_CUR_RATE ");
        sql.add(" ,HEAD_SWK_IN_SIHA_KIN ");
        sql.add(" ,HEAD_SWK_SIHA_KIN ");
        sql.add(" ,HEAD_SWK_TEK_CODE ");
        sql.add(" ,HEAD_SWK_TEK ");
        sql.add(" ,HEAD_SWK_BEFORE_DEN_NO ");
        sql.add(" ,HEAD_SWK_SYO_EMP_CODE ");
        sql.add(" ,HEAD_SWK_SYO_DATE ");
        sql.add(" ,HEAD_SWK_IRAI_EMP_CODE ");
        sql.add(" ,HEAD_SWK_IRAI_DEP_CODE ");
        sql.add(" ,HEAD_SWK_IRAI_DATE ");
        sql.add(" ,HEAD_SWK_SHR_KBN ");
        sql.add(" ,HEAD_SWK_SYS_KBN ");
        sql.add(" ,HEAD_SWK_DEN_SYU_NAME ");
        sql.add(" ,HEAD_SWK_UPD_CNT ");
        sql.add(" ,HEAD_SWK_SIHA_KBN ");
        sql.add(" ,HEAD_SWK_SIHA_DATE ");
        sql.add(" ,HEAD_SWK_HOH_CODE ");
        sql.add(" ,HEAD_SWK_HOH_HOH_NAME ");
        sql.add(" ,HEAD_SWK_HORYU_KBN ");
        sql.add(" ,HEAD_SWK_KARI_DEP_CODE ");
        sql.add(" ,HEAD_SWK_KARI_CUR_CODE ");
        sql.add(" ,HEAD_SWK_KARI_CUR_RATE ");
        sql.add(" ,HEAD_SWK_IN_KARI_KIN ");
        sql.add(" ,HEAD_SWK_KARI_KIN ");
        sql.add(" ,HEAD_SWK_IN_KEIHI_KIN ");
        sql.add(" ,HEAD_SWK_KEIHI_KIN ");
        sql.add(" ,HEAD_SWK_KARI_DR_DEN_NO ");
        sql.add(" ,HEAD_SWK_KARI_CR_DEN_NO ");
        sql.add(" ,HEAD_SWK_KESAI_KBN ");
        sql.add(" ,HEAD_SWK_SSY_DATE ");
        sql.add(" ,HEAD_SWK_UTK_NO ");
        sql.add(" ,HEAD_SWK_CBK_CODE ");
        sql.add(" ,HEAD_SWK_SEI_KBN ");
        sql.add(" ,HEAD_SWK_AR_DATE ");
        // Company settings columns begin here; they line up with createCmpSql.
        sql.add(" ,CMP_KAI_CODE ");
        sql.add(" ,CMP_UKM_KBN ");
        sql.add(" ,KNR_KBN_1 ");
        sql.add(" ,KNR_KBN_2 ");
        sql.add(" ,KNR_KBN_3 ");
        sql.add(" ,KNR_KBN_4 ");
        sql.add(" ,KNR_KBN_5 ");
        sql.add(" ,KNR_KBN_6 ");
        sql.add(" ,CMP_HM_KBN_1 ");
        sql.add(" ,CMP_HM_KBN_2 ");
        sql.add(" ,CMP_HM_KBN_3 ");
        sql.add(" ,CMP_CUR_MST ");

        return sql;
    }

    /**
     * SWK_DTLのデータを取得するSQLを作成
     *
     * @param condition 検索条件
     * @return SWK_DTLのデータを取得するSQL
     */
    protected String createDtlSql(JournalizingSearchGetterCondition condition) {
        // Wraps the detail query in an outer SELECT TBL.* so makeData can treat it as one derived
        // table.
        VCreator sql = new VCreator();
        sql.add("SELECT TBL.* FROM");
        // The list opens with the company code and user id as bound values, so every inserted row
        // carries the key that the DELETE and get() filter on.
        sql.add("  (SELECT");

        // TMP_KAI_CODE-IN
        sql.add("     ? TMP_KAI_CODE ", getTemporaryTableCompanyCode(condition));

        // TMP_USR_ID-IN
        sql.add("    ,? TMP_USR_ID ", condition.getUserID());

        // SWK_KAI_CODE-IN
        sql.add("    ,SWK_DTL.KAI_CODE          SWK_KAI_CODE ");

        // SWK_DEN_DATE-IN
        sql.add("    ,SWK_DTL.SWK_DEN_DATE      SWK_DEN_DATE ");

        // SWK_DEN_NO-IN
        sql.add("    ,SWK_DTL.SWK_DEN_NO        SWK_DEN_NO ");

        // SWK_GYO_NO-IN
        sql.add("    ,SWK_DTL.SWK_GYO_NO        SWK_GYO_NO ");

        // SWK_NENDO-IN
        sql.add("    ,SWK_DTL.SWK_NENDO         SWK_NENDO ");

        // SWK_TUKIDO-IN
        sql.add("    ,SWK_DTL.SWK_TUKIDO        SWK_TUKIDO ");

        // SWK_DC_KBN-IN
        sql.add("    ,SWK_DTL.SWK_DC_KBN        SWK_DC_KBN ");

        // SWK_KMK_CODE-IN
        sql.add("    ,SWK_DTL.SWK_KMK_CODE      SWK_KMK_CODE ");

        // SWK_KMK_NAME-IN
        sql.add("    ,KMK_MST.KMK_NAME          SWK_KMK_NAME ");

        // KMK_DC_KBN
        sql.add("    ,KMK_MST.DC_KBN            KMK_DC_KBN ");

        // SWK_HKM_CODE-IN
        sql.add("    ,SWK_DTL.SWK_HKM_CODE      SWK_HKM_CODE ");

        // SWK_HKM_NAME-IN
        sql.add("    ,HKM_MST.HKM_NAME          SWK_HKM_NAME ");

        // SWK_UKM_CODE-IN
        sql.add("    ,SWK_DTL.SWK_UKM_CODE      SWK_UKM_CODE ");

        // SWK_UKM_NAME-IN
        sql.add("    ,UKM_MST.UKM_NAME          SWK_UKM_NAME ");

        // SWK_DEP_CODE-IN
        sql.add("    ,SWK_DTL.SWK_DEP_CODE      SWK_DEP_CODE ");

        // SWK_DEP_NAME-IN
        sql.add("    ,BMN_MST.DEP_NAME          SWK_DEP_NAME ");

        // SWK_ZEI_KBN-IN
        sql.add("    ,SWK_DTL.SWK_ZEI_KBN       SWK_ZEI_KBN ");

        // SWK_CUR_CODE-IN
        sql.add("    ,SWK_DTL.SWK_CUR_CODE      SWK_CUR_CODE ");

        // SWK_CUR_RATE-IN
        sql.add("    ,SWK_DTL.SWK_CUR_RATE      SWK_CUR_RATE ");

        // SWK_DR_IN_KIN-IN
        sql.add("    ,SWK_DTL.SWK_IN_KIN        SWK_DR_IN_KIN ");

        // SWK_CR_IN_KIN-IN
        sql.add("    ,SWK_DTL.SWK_IN_KIN        SWK_CR_IN_KIN ");

        // SWK_OC_IN_KIN-IN
        sql.add("    ,(CASE WHEN KMK_MST.DC_KBN = SWK_DTL.SWK_DC_KBN ");
        // Signs the amount against the account's DC_KBN: the same value keeps it, a different
        // value negates it. Example: SWK_IN_KIN 1000 on a line whose DC_KBN matches the account
        // gives 1000, otherwise -1000. A missing KMK_MST row makes DC_KBN NULL, the test is not
        // true, and the ELSE negates. The DR and CR columns above both carry the unsigned amount.
        sql.add("      THEN SWK_DTL.SWK_IN_KIN ");
        sql.add("      ELSE SWK_DTL.SWK_IN_KIN * -1 ");
        sql.add("      END )    SWK_OC_IN_KIN ");

        // SWK_DR_IN_ZEI_KIN-IN
        sql.add("    ,SWK_DTL.SWK_IN_ZEI_KIN    SWK_DR_IN_ZEI_KIN ");

        // SWK_CR_IN_ZEI_KIN-IN
        sql.add("    ,SWK_DTL.SWK_IN_ZEI_KIN    SWK_CR_IN_ZEI_KIN ");

        // SWK_OC_IN_ZEI_KIN-IN
        sql.add("    ,(CASE WHEN (SZEI_MST.US_KBN = 2 AND SWK_DTL.SWK_DC_KBN = 0) ");
        // Positive when US_KBN is 2 with line DC_KBN 0, or US_KBN 1 with DC_KBN 1; every other
        // pair, and a missing SZEI_MST row, negates. Example: US_KBN 1, DC_KBN 0 and tax 80 gives
        // -80.
        sql.add("           OR (SZEI_MST.US_KBN = 1 AND SWK_DTL.SWK_DC_KBN = 1) ");
        sql.add("      THEN SWK_DTL.SWK_IN_ZEI_KIN ");
        sql.add("      ELSE SWK_DTL.SWK_IN_ZEI_KIN * -1 ");
        sql.add("      END )    SWK_OC_IN_ZEI_KIN ");

        // SWK_DR_KIN-IN
        sql.add("    ,SWK_DTL.SWK_KIN           SWK_DR_KIN ");

        // SWK_CR_KIN-IN
        sql.add("    ,SWK_DTL.SWK_KIN           SWK_CR_KIN ");

        // SWK_OC_KIN-IN
        sql.add("    ,(CASE WHEN KMK_MST.DC_KBN = SWK_DTL.SWK_DC_KBN ");
        // Same sign rule as SWK_OC_IN_KIN above, applied to SWK_KIN.
        sql.add("      THEN SWK_DTL.SWK_KIN ");
        sql.add("      ELSE SWK_DTL.SWK_KIN * -1 ");
        sql.add("      END )    SWK_OC_KIN ");

        // SWK_ZEI_CODE-IN
        sql.add("    ,SWK_DTL.SWK_ZEI_CODE      SWK_ZEI_CODE ");

        // SWK_ZEI_NAME-IN
        sql.add("    ,SZEI_MST.ZEI_NAME         SWK_ZEI_NAME ");

        // SWK_ZEI_RATE-IN
        sql.add("    ,SWK_DTL.SWK_ZEI_RATE      SWK_ZEI_RATE ");

        // SWK_GYO_TEK_CODE-IN
        sql.add("    ,SWK_DTL.SWK_GYO_TEK_CODE  SWK_GYO_TEK_CODE ");

        // SWK_GYO_TEK-IN
        sql.add("    ,SWK_DTL.SWK_GYO_TEK       SWK_GYO_TEK ");

        // SWK_TRI_CODE-IN
        sql.add("    ,SWK_DTL.SWK_TRI_CODE      SWK_TRI_CODE ");

        // SWK_TRI_NAME-IN
        sql.add("    ,TRI_MST.TRI_NAME          SWK_TRI_NAME ");

        // SWK_EMP_CODE-IN
        sql.add("    ,SWK_DTL.SWK_EMP_CODE      SWK_EMP_CODE ");

        // SWK_EMP_NAME_S-IN
        sql.add("    ,EMP_MST.EMP_NAME          SWK_EMP_NAME_S ");

        // SWK_KNR_CODE_1-IN
        sql.add("    ,SWK_DTL.SWK_KNR_CODE_1    SWK_KNR_CODE_1 ");

        // SWK_KNR_NAME_1-IN
        sql.add("    ,KNR1_MST.KNR_NAME_1       SWK_KNR_NAME_1 ");

        // SWK_KNR_CODE_2-IN
        sql.add("    ,SWK_DTL.SWK_KNR_CODE_2    SWK_KNR_CODE_2 ");

        // SWK_KNR_NAME_2-IN
        sql.add("    ,KNR2_MST.KNR_NAME_2       SWK_KNR_NAME_2 ");

        // SWK_KNR_CODE_3-IN
        sql.add("    ,SWK_DTL.SWK_KNR_CODE_3    SWK_KNR_CODE_3 ");

        // SWK_KNR_NAME_3-IN
        sql.add("    ,KNR3_MST.KNR_NAME_3       SWK_KNR_NAME_3 ");

        // SWK_KNR_CODE_4-IN
        sql.add("    ,SWK_DTL.SWK_KNR_CODE_4    SWK_KNR_CODE_4 ");

        // SWK_KNR_NAME_4-IN
        sql.add("    ,KNR4_MST.KNR_NAME_4       SWK_KNR_NAME_4 ");

        // SWK_KNR_CODE_5-IN
        sql.add("    ,SWK_DTL.SWK_KNR_CODE_5    SWK_KNR_CODE_5 ");

        // SWK_KNR_NAME_5-IN
        sql.add("    ,KNR5_MST.KNR_NAME_5       SWK_KNR_NAME_5 ");

        // SWK_KNR_CODE_6-IN
        sql.add("    ,SWK_DTL.SWK_KNR_CODE_6    SWK_KNR_CODE_6 ");

        // SWK_KNR_NAME_6-IN
        sql.add("    ,KNR6_MST.KNR_NAME_6       SWK_KNR_NAME_6 ");

        // SWK_HAS_DATE-IN
        sql.add("    ,SWK_DTL.HAS_DATE          SWK_HAS_DATE ");

        // SWK_HM_1-IN
        sql.add("    ,SWK_DTL.SWK_HM_1          SWK_HM_1 ");

        // SWK_HM_2-IN
        sql.add("    ,SWK_DTL.SWK_HM_2          SWK_HM_2 ");

        // SWK_HM_3-IN
        sql.add("    ,SWK_DTL.SWK_HM_3          SWK_HM_3 ");

        // SWK_AUTO_KBN-IN
        sql.add("    ,SWK_DTL.SWK_AUTO_KBN      SWK_AUTO_KBN ");

        // SWK_AT_KMK_CODE-IN
        sql.add("    ,SWK_DTL.SWK_AT_KMK_CODE   SWK_AT_KMK_CODE ");

        // SWK_AT_KMK_NAME-IN
        sql.add("    ,AT_KMK_MST.KMK_NAME SWK_AT_KMK_NAME ");

        // SWK_AT_HKM_CODE-IN
        sql.add("    ,SWK_DTL.SWK_AT_HKM_CODE   SWK_AT_HKM_CODE ");

        // SWK_AT_HKM_NAME-IN
        sql.add("    ,AT_HKM_MST.HKM_NAME SWK_AT_HKM_NAME ");

        // SWK_AT_UKM_CODE-IN
        sql.add("    ,SWK_DTL.SWK_AT_UKM_CODE   SWK_AT_UKM_CODE ");

        // SWK_AT_UKM_NAME-IN
        sql.add("    ,AT_UKM_MST.UKM_NAME SWK_AT_UKM_NAME ");

        // SWK_AT_DEP_CODE-IN
        sql.add("    ,SWK_DTL.SWK_AT_DEP_CODE   SWK_AT_DEP_CODE ");

        // SWK_AT_DEP_NAME-IN
        sql.add("    ,AT_BMN_MST.DEP_NAME SWK_AT_DEP_NAME ");

        // SWK_KESI_KBN-IN
        sql.add("    ,SWK_DTL.SWK_KESI_KBN      SWK_KESI_KBN ");

        // SWK_INP_DATE-IN
        sql.add("    ,SWK_DTL.INP_DATE          SWK_INP_DATE ");

        // SWK_UPD_DATE-IN
        sql.add("    ,SWK_DTL.UPD_DATE          SWK_UPD_DATE ");

        // SWK_PRG_ID-IN
        sql.add("    ,SWK_DTL.PRG_ID            SWK_PRG_ID ");

        // SWK_USR_ID-IN
        sql.add("    ,SWK_DTL.USR_ID            SWK_USR_ID ");

        // SWK_SEI_NO-IN
        sql.add("    ,SWK_DTL.SWK_SEI_NO        SWK_SEI_NO ");

        // SWK_CUR_MST-IN
        sql.add("    ,CUR_MST.DEC_KETA          SWK_CUR_MST ");

        // SWK_DR_ZEI_KIN-IN
        sql.add("    ,SWK_DTL.SWK_ZEI_KIN       SWK_DR_ZEI_KIN ");

        // SWK_CR_ZEI_KIN-IN
        sql.add("    ,SWK_DTL.SWK_ZEI_KIN       SWK_CR_ZEI_KIN ");

        // SWK_OC_ZEI_KIN-IN
        sql.add("    ,(CASE WHEN (SZEI_MST.US_KBN = 2 AND SWK_DTL.SWK_DC_KBN = 0) ");
        // Same sign rule as SWK_OC_IN_ZEI_KIN above, applied to SWK_ZEI_KIN.
        sql.add("             OR (SZEI_MST.US_KBN = 1 AND SWK_DTL.SWK_DC_KBN = 1) ");
        sql.add("      THEN SWK_DTL.SWK_ZEI_KIN ");
        sql.add("      ELSE SWK_DTL.SWK_ZEI_KIN * -1 ");
        sql.add("      END )    SWK_OC_ZEI_KIN ");

        // SWK_KESI_DATE
        sql.add("    ,SWK_KESI_DATE SWK_KESI_DATE ");

        // SWK_KESI_DEN_NO
        sql.add("    ,SWK_KESI_DEN_NO SWK_KESI_DEN_NO ");

        // SWK_SOUSAI_DATE
        sql.add("    ,SWK_SOUSAI_DATE SWK_SOUSAI_DATE ");

        // SWK_SOUSAI_DEN_NO
        sql.add("    ,SWK_SOUSAI_DEN_NO SWK_SOUSAI_DEN_NO ");

        // DEN_SYU_CODE
        sql.add("    ,DEN_SYU_CODE DEN_SYU_CODE ");

        // SWK_BOOK_NO
        sql.add("    ,SWK_BOOK_NO SWK_BOOK_NO ");

        // SWK_ADJ_KBN
        sql.add("    ,SWK_ADJ_KBN SWK_ADJ_KBN ");

        // SWK_SOUSAI_GYO_NO
        sql.add("    ,SWK_SOUSAI_GYO_NO SWK_SOUSAI_GYO_NO ");

        // SWK_EST_DEN_NO
        sql.add("    ,SWK_EST_DEN_NO SWK_EST_DEN_NO ");

        // SWK_STL_DEN_NO
        sql.add("    ,SWK_STL_DEN_NO SWK_STL_DEN_NO ");

        // SWK_MAE_DEN_NO
        sql.add("    ,SWK_MAE_DEN_NO SWK_MAE_DEN_NO ");

        // SWK_MAE_GYO_NO
        sql.add("    ,SWK_MAE_GYO_NO SWK_MAE_GYO_NO ");

        // SWK_APAR_KESI_KBN
        sql.add("    ,SWK_APAR_KESI_KBN SWK_APAR_KESI_KBN ");

        // SWK_APAR_DEN_NO
        sql.add("    ,SWK_APAR_DEN_NO SWK_APAR_DEN_NO ");

        // SWK_APAR_GYO_NO
        sql.add("    ,SWK_APAR_GYO_NO SWK_APAR_GYO_NO ");

        // SQL
        sql.add("  FROM");
        // Every master is LEFT JOINed, so a detail line is kept even when a lookup fails and only
        // its name columns come back NULL; each join is keyed by KAI_CODE plus the code.
        sql.add("    SWK_DTL SWK_DTL");
        sql.add("    LEFT JOIN KMK_MST KMK_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = KMK_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_KMK_CODE = KMK_MST.KMK_CODE)");
        sql.add("    LEFT JOIN HKM_MST HKM_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = HKM_MST.KAI_CODE");
        // HKM_MST is matched on the KMK and HKM codes together, so the same HKM code under two KMK
        // codes resolves to different names.
        sql.add("        AND SWK_DTL.SWK_KMK_CODE = HKM_MST.KMK_CODE");
        sql.add("        AND SWK_DTL.SWK_HKM_CODE = HKM_MST.HKM_CODE)");
        sql.add("    LEFT JOIN UKM_MST UKM_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = UKM_MST.KAI_CODE");
        // UKM_MST needs the full three-level key of KMK, HKM and UKM codes.
        sql.add("        AND SWK_DTL.SWK_KMK_CODE = UKM_MST.KMK_CODE");
        sql.add("        AND SWK_DTL.SWK_HKM_CODE = UKM_MST.HKM_CODE");
        sql.add("        AND SWK_DTL.SWK_UKM_CODE = UKM_MST.UKM_CODE)");
        sql.add("    LEFT JOIN BMN_MST BMN_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = BMN_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_DEP_CODE = BMN_MST.DEP_CODE)");
        // SZEI_MST supplies both the tax name and the US_KBN used by the two signing CASE
        // expressions.
        sql.add("    LEFT JOIN SZEI_MST SZEI_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = SZEI_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_ZEI_CODE = SZEI_MST.ZEI_CODE)");
        sql.add("    LEFT JOIN TRI_MST TRI_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = TRI_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_TRI_CODE = TRI_MST.TRI_CODE)");
        sql.add("    LEFT JOIN EMP_MST EMP_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = EMP_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_EMP_CODE = EMP_MST.EMP_CODE)");
        sql.add("    LEFT JOIN KNR1_MST KNR1_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = KNR1_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_KNR_CODE_1 = KNR1_MST.KNR_CODE_1)");
        sql.add("    LEFT JOIN KNR2_MST KNR2_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = KNR2_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_KNR_CODE_2 = KNR2_MST.KNR_CODE_2)");
        sql.add("    LEFT JOIN KNR3_MST KNR3_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = KNR3_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_KNR_CODE_3 = KNR3_MST.KNR_CODE_3)");
        sql.add("    LEFT JOIN KNR4_MST KNR4_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = KNR4_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_KNR_CODE_4 = KNR4_MST.KNR_CODE_4)");
        sql.add("    LEFT JOIN KNR5_MST KNR5_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = KNR5_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_KNR_CODE_5 = KNR5_MST.KNR_CODE_5)");
        sql.add("    LEFT JOIN KNR6_MST KNR6_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = KNR6_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_KNR_CODE_6 = KNR6_MST.KNR_CODE_6)");
        // CUR_MST provides the line currency's DEC_KETA, selected as SWK_CUR_MST.
        sql.add("    LEFT JOIN CUR_MST CUR_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = CUR_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_CUR_CODE = CUR_MST.CUR_CODE)");
        // ENV_MST, TEK_MST and AP_ZAN add no named columns to the list, but they remain in scope
        // for the caller's extra condition; any of them matching more than one row would repeat
        // the detail line.
        sql.add("    LEFT JOIN ENV_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = ENV_MST.KAI_CODE)");
        sql.add("    LEFT JOIN TEK_MST");
        sql.add("    ON ( SWK_DTL.KAI_CODE = TEK_MST.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_GYO_TEK_CODE = TEK_MST.TEK_CODE");
        // The TEK_KBN test sits inside ON, so it narrows only the join, and detail lines without a
        // matching TEK_MST row are still returned.
        sql.add("        AND TEK_MST.TEK_KBN = 1)");
        sql.add("    LEFT JOIN AP_ZAN");
        sql.add("    ON ( SWK_DTL.KAI_CODE = AP_ZAN.KAI_CODE");
        sql.add("        AND SWK_DTL.SWK_DEN_NO = AP_ZAN.ZAN_DEN_NO)");
        // KMK, HKM, UKM and BMN masters are joined a second time under AT_ aliases to name the
        // SWK_AT_ codes, with the same key structure as the first joins.
        sql.add("    LEFT JOIN KMK_MST AT_KMK_MST");
        sql.add("    ON (SWK_DTL.KAI_CODE = AT_KMK_MST.KAI_CODE");
        sql.add("    \tAND SWK_DTL.SWK_AT_KMK_CODE = AT_KMK_MST.KMK_CODE)");
        sql.add("    LEFT JOIN HKM_MST AT_HKM_MST");
        sql.add("    ON (SWK_DTL.KAI_CODE = AT_HKM_MST.KAI_CODE");
        sql.add("    \tAND SWK_DTL.SWK_AT_KMK_CODE = AT_HKM_MST.KMK_CODE");
        sql.add("    \tAND SWK_DTL.SWK_AT_HKM_CODE = AT_HKM_MST.HKM_CODE)");
        sql.add("    LEFT JOIN UKM_MST AT_UKM_MST");
        sql.add("    ON (SWK_DTL.KAI_CODE = AT_UKM_MST.KAI_CODE");
        sql.add("    \tAND SWK_DTL.SWK_AT_KMK_CODE = AT_UKM_MST.KMK_CODE");
        sql.add("    \tAND SWK_DTL.SWK_AT_HKM_CODE = AT_UKM_MST.HKM_CODE");
        sql.add("    \tAND SWK_DTL.SWK_AT_UKM_CODE = AT_UKM_MST.UKM_CODE)");
        sql.add("    LEFT JOIN BMN_MST AT_BMN_MST");
        sql.add("    ON (SWK_DTL.KAI_CODE = AT_BMN_MST.KAI_CODE");
        sql.add("    \tAND SWK_DTL.SWK_AT_DEP_CODE = AT_BMN_MST.DEP_CODE)");
        // The always-true predicate lets every optional filter below start with AND.
        sql.add("  WHERE 1 = 1");

        // 会社
        if (!condition.isForMultiCompany() && !Util.isNullOrEmpty(condition.getCompany().getCode())) {
            // The company filter applies only when the search is not multi-company and a code is
            // set; a multi-company search reads detail lines of all companies.
            sql.add(" AND SWK_DTL.KAI_CODE = ? ", condition.getCompany().getCode());
        }
        // 日付．開始日
        if (!Util.isNullOrEmpty(condition.getStrDate())) {
            // The start date is the value already trimmed to ten characters by makeData.
            sql.add(" AND SWK_DTL.SWK_DEN_DATE >= ? ", condition.getStrDate());
        }

        // 日付．終了日
        if (!Util.isNullOrEmpty(condition.getEndDate())) {
            // The end bound is inclusive.
            sql.add(" AND SWK_DTL.SWK_DEN_DATE <= ? ", condition.getEndDate());
        }

        // 帳簿区分
        if (condition.getAccountBook() == AccountBook.OWN) {

            // 自社帳簿
            sql.add("  AND SWK_DTL.SWK_BOOK_NO = 1 AND SWK_DTL.SWK_ADJ_KBN IN (0, 1) ");

        } else if (condition.getAccountBook() == AccountBook.IFRS) {

            // AccountBook.OWN reads book 1 with ADJ_KBN 0 or 1; IFRS with CurrencyType.KEY reads
            // book 1 with ADJ_KBN 0 or 2; IFRS with any other currency type reads book 2 with no
            // ADJ_KBN filter. Any other book value adds no book filter at all.
            if (condition.getCurrencyType() == CurrencyType.KEY) {
                // key
                sql.add(" AND SWK_DTL.SWK_BOOK_NO = 1 AND SWK_DTL.SWK_ADJ_KBN IN (0, 2) ");

            } else {
                // local
                sql.add(" AND SWK_DTL.SWK_BOOK_NO = 2 ");
            }
        }

        // 追加条件
        if (!Util.isNullOrEmpty(condition.getStrDATWhere())) {
            // The caller's fragment is wrapped in parentheses so an OR inside it cannot escape the
            // AND chain; for example "A OR B" becomes "AND (A OR B)".
            sql.add("  AND (");
            sql.add(condition.getStrDATWhere());
            sql.add(") ");
        }

        // Closes the inner query and names the derived table TBL.
        sql.add("  ) TBL");

        return sql.toString();
    }

    /**
     * 仕訳ヘッダー（GL/AR/AP）のデータを取得するSQLを作成
     *
     * @param intNo 画面種別．０：GL，１：AR，２：AP
     * @param condition 検索条件
     * @return 仕訳ヘッダーのデータを取得するSQL
     */
    protected String createHeadSql(int intNo, JournalizingSearchGetterCondition condition) {
        // Produces the same aliases in the same order for GL (0), AR (1) and AP (2), putting NULL
        // where a header table lacks a column, so HDR.* lines up with getColumn on every pass.
        // Only these three values are handled, and makeData passes no others.
        VCreator sql = new VCreator();
        sql.add(" SELECT");

        // カンマ：+1
        // KAI_CODE
        sql.add("  SWK_HDR.KAI_CODE      HEAD_KAI_CODE ");

        // カンマ：+2
        // SWK_DEN_DATE
        sql.add(" ,SWK_HDR.SWK_DEN_DATE  HEAD_SWK_DEN_DATE ");

        // カンマ：+3
        // SWK_DEN_NO
        sql.add(" ,SWK_HDR.SWK_DEN_NO    HEAD_SWK_DEN_NO ");

        // カンマ：+4
        // SWK_DATA_KBN
        sql.add(" ,SWK_HDR.SWK_DATA_KBN  HEAD_SWK_DATA_KBN ");

        // カンマ：+5
        // SWK_UPD_KBN
        sql.add(" ,SWK_HDR.SWK_UPD_KBN   HEAD_SWK_UPD_KBN ");

        // カンマ：+6
        // SWK_KSN_KBN
        sql.add(" ,SWK_HDR.SWK_KSN_KBN   HEAD_SWK_KSN_KBN ");

        // カンマ：+7
        // SWK_KMK_CODE
        sql.add(" ,SWK_HDR.SWK_KMK_CODE  HEAD_SWK_KMK_CODE ");

        // カンマ：+8
        // SWK_KMK_CODE
        sql.add(" ,KMK_MST.KMK_NAME      HEAD_SWK_KMK_NAME ");

        // カンマ：+9
        // SWK_HKM_CODE
        sql.add(" ,SWK_HDR.SWK_HKM_CODE  HEAD_SWK_HKM_CODE ");

        // カンマ：+10
        // SWK_HKM_CODE
        sql.add(" ,HKM_MST.HKM_NAME      HEAD_SWK_HKM_NAME ");

        // カンマ：+11
        // SWK_UKM_CODE
        sql.add(" ,SWK_HDR.SWK_UKM_CODE  HEAD_SWK_UKM_CODE ");

        // カンマ：+12
        // SWK_UKM_CODE
        sql.add(" ,UKM_MST.UKM_NAME      HEAD_SWK_UKM_NAME ");

        // カンマ：+13
        // SWK_DEP_CODE
        sql.add(" ,SWK_HDR.SWK_DEP_CODE  HEAD_SWK_DEP_CODE ");

        // カンマ：+14
        // SWK_DEP_CODE
        sql.add(" ,BMN_MST.DEP_NAME      HEAD_SWK_DEP_NAME ");

        // カンマ：+15
        // SWK_TRI_CODE
        sql.add(" ,SWK_HDR.SWK_TRI_CODE  HEAD_SWK_TRI_CODE ");

        // カンマ：+16
        // SWK_TRI_CODE
        sql.add(" ,TRI_MST.TRI_NAME      HEAD_SWK_TRI_NAME ");

        // GL and AR lack TJK and employee data; only AP reads them from the header.
        switch (intNo) {

            // GL fills the payment amount aliases from its own SWK_IN_KIN and SWK_KIN columns.
            case 0:
                // カンマ：+17
                // SWK_TJK_CODE
                sql.add(" ,NULL                     HEAD_SWK_TJK_CODE ");

                // カンマ：+18
                // SWK_EMP_CODE
                sql.add(" ,NULL                     HEAD_SWK_EMP_CODE ");

                // カンマ：+19
                // SWK_EMP_CODE
                sql.add(" ,NULL                     HEAD_SWK_EMP_NAME ");

                // カンマ：+20
                // SWK_CUR_CODE
                sql.add(" ,SWK_HDR.SWK_CUR_CODE     HEAD_SWK_CUR_CODE ");

                // カンマ：+21
                // SWK_CUR_RATE
                sql.add(" ,SWK_HDR.SWK_CUR_RATE     HEAD_SWK_CUR_RATE ");

                // カンマ：+22
                // SWK_IN_SIHA_KIN
                sql.add(" ,SWK_HDR.SWK_IN_KIN       HEAD_SWK_IN_SIHA_KIN ");

                // カンマ：+23
                // SWK_SIHA_KIN
                sql.add(" ,SWK_HDR.SWK_KIN          HEAD_SWK_SIHA_KIN ");
                break;

            // AR has currency data but no payment amounts, so both amount aliases are NULL.
            case 1:
                // カンマ：+17
                // SWK_TJK_CODE
                sql.add(" ,NULL                     HEAD_SWK_TJK_CODE ");

                // カンマ：+18
                // SWK_EMP_CODE
                sql.add(" ,NULL                     HEAD_SWK_EMP_CODE ");

                // カンマ：+19
                // SWK_EMP_CODE
                sql.add(" ,NULL                     HEAD_SWK_EMP_NAME ");

                // カンマ：+20
                // SWK_CUR_CODE
                sql.add(" ,SWK_HDR.SWK_CUR_CODE     HEAD_SWK_CUR_CODE ");

                // カンマ：+21
                // SWK_CUR_RATE
                sql.add(" ,SWK_HDR.SWK_CUR_RATE     HEAD_SWK_CUR_RATE ");

                // カンマ：+22
                // SWK_IN_SIHA_KIN
                sql.add(" ,NULL                     HEAD_SWK_IN_SIHA_KIN ");

                // カンマ：+23
                // SWK_SIHA_KIN
                sql.add(" ,NULL                     HEAD_SWK_SIHA_KIN ");
                break;

            // AP reads every field from its header; the employee name needs EMP_MST, which is
            // joined only when intNo is 2.
            case 2:
                // カンマ：+17
                // SWK_TJK_CODE
                sql.add(" ,SWK_HDR.SWK_TJK_CODE     HEAD_SWK_TJK_CODE ");

                // カンマ：+18
                // SWK_EMP_CODE
                sql.add(" ,SWK_HDR.SWK_EMP_CODE     HEAD_SWK_EMP_CODE ");

                // カンマ：+19
                // SWK_EMP_CODE
                sql.add(" ,EMP_MST.EMP_NAME         HEAD_SWK_EMP_NAME ");

                // カンマ：+20
                // SWK_CUR_CODE
                sql.add(" ,SWK_HDR.SWK_CUR_CODE     HEAD_SWK_CUR_CODE ");

                // カンマ：+21
                // SWK_CUR_RATE
                sql.add(" ,SWK_HDR.SWK_CUR_RATE     HEAD_SWK_CUR_RATE ");

                // カンマ：+22
                // SWK_IN_SIHA_KIN
                sql.add(" ,SWK_HDR.SWK_IN_SIHA_KIN  HEAD_SWK_IN_SIHA_KIN ");

                // カンマ：+23
                // SWK_SIHA_KIN
                sql.add(" ,SWK_HDR.SWK_SIHA_KIN     HEAD_SWK_SIHA_KIN ");
                break;
        }

        // カンマ：+24
        // SWK_TEK_CODE
        sql.add(" ,SWK_HDR.SWK_TEK_CODE       HEAD_SWK_TEK_CODE ");

        // カンマ：+25
        // SWK_TEK
        sql.add(" ,SWK_HDR.SWK_TEK            HEAD_SWK_TEK ");

        // カンマ：+26
        // SWK_BEFORE_DEN_NO
        sql.add(" ,SWK_HDR.SWK_BEFORE_DEN_NO  HEAD_SWK_BEFORE_DEN_NO ");

        // カンマ：+27
        // SWK_SYO_EMP_CODE
        sql.add(" ,SWK_HDR.SWK_SYO_EMP_CODE   HEAD_SWK_SYO_EMP_CODE ");

        // カンマ：+28
        // SWK_SYO_DATE
        sql.add(" ,SWK_HDR.SWK_SYO_DATE       HEAD_SWK_SYO_DATE ");

        // カンマ：+29
        // SWK_IRAI_EMP_CODE
        sql.add(" ,SWK_HDR.SWK_IRAI_EMP_CODE  HEAD_SWK_IRAI_EMP_CODE ");

        // カンマ：+30
        // SWK_IRAI_DEP_CODE
        sql.add(" ,SWK_HDR.SWK_IRAI_DEP_CODE  HEAD_SWK_IRAI_DEP_CODE ");

        // カンマ：+31
        // SWK_IRAI_DATE
        sql.add(" ,SWK_HDR.SWK_IRAI_DATE      HEAD_SWK_IRAI_DATE ");

        // カンマ：+32
        // SWK_SHR_KBN
        sql.add(" ,SWK_HDR.SWK_SHR_KBN        HEAD_SWK_SHR_KBN ");

        // カンマ：+33
        // SWK_SYS_KBN
        sql.add(" ,SWK_HDR.SWK_SYS_KBN        HEAD_SWK_SYS_KBN ");

        // カンマ：+34
        // DEN_SYU_CODE
        sql.add(" ,DEN_SYU_MST.DEN_SYU_NAME   HEAD_SWK_DEN_SYU_NAME ");

        // カンマ：+35
        // SWK_UPD_CNT
        sql.add(" ,SWK_HDR.SWK_UPD_CNT        HEAD_SWK_UPD_CNT ");
        // The block from SIHA_KBN through CBK_CODE exists only in the AP header.
        switch (intNo) {

            case 0:
            // GL and AR fall through to the same NULL block.
            case 1:
                // カンマ：+36
                // SWK_SIHA_KBN
                sql.add(" ,NULL  HEAD_SWK_SIHA_KBN ");

                // カンマ：+37
                // SWK_SIHA_DATE
                sql.add(" ,NULL  HEAD_SWK_SIHA_DATE ");

                // カンマ：+38
                // SWK_HOH_CODE
                sql.add(" ,NULL  HEAD_SWK_HOH_CODE ");

                // カンマ：+39
                // SWK_HOH_CODE
                sql.add(" ,NULL  HEAD_SWK_HOH_HOH_NAME ");

                // カンマ：+40
                // SWK_HORYU_KBN
                sql.add(" ,NULL  HEAD_SWK_HORYU_KBN ");

                // カンマ：+41
                // SWK_KARI_DEP_CODE
                sql.add(" ,NULL  HEAD_SWK_KARI_DEP_CODE ");

                // カンマ：+42
                // SWK_KARI_CUR_CODE
                sql.add(" ,NULL  HEAD_SWK_KARI_CUR_CODE ");

                // カンマ：+43
                // SWK_KARI_CUR_RATE
                sql.add(" ,NULL  HEAD_SWK_KARI_CUR_RATE ");

                // カンマ：+44
                // SWK_IN_KARI_KIN
                sql.add(" ,NULL  HEAD_SWK_IN_KARI_KIN ");

                // カンマ：+45
                // SWK_KARI_KIN
                sql.add(" ,NULL  HEAD_SWK_KARI_KIN ");

                // カンマ：+46
                // SWK_IN_KEIHI_KIN
                sql.add(" ,NULL  HEAD_SWK_IN_KEIHI_KIN ");

                // カンマ：+47
                // SWK_KEIHI_KIN
                sql.add(" ,NULL  HEAD_SWK_KEIHI_KIN ");

                // カンマ：+48
                // SWK_KARI_DR_DEN_NO
                sql.add(" ,NULL  HEAD_SWK_KARI_DR_DEN_NO ");

                // カンマ：+49
                // SWK_KARI_CR_DEN_NO
                sql.add(" ,NULL  HEAD_SWK_KARI_CR_DEN_NO ");

                // カンマ：+50
                // SWK_KESAI_KBN
                sql.add(" ,NULL  HEAD_SWK_KESAI_KBN ");

                // カンマ：+51
                // SWK_SSY_DATE
                sql.add(" ,NULL  HEAD_SWK_SSY_DATE ");

                // カンマ：+52
                // SWK_UTK_NO
                sql.add(" ,NULL  HEAD_SWK_UTK_NO ");

                // カンマ：+53
                // SWK_CBK_CODE
                sql.add(" ,NULL  HEAD_SWK_CBK_CODE ");
                break;

            // The payment method name comes from AP_HOH_MST, joined only for AP below.
            case 2:
                // カンマ：+36
                // SWK_SIHA_KBN
                sql.add(" ,SWK_HDR.SWK_SIHA_KBN        HEAD_SWK_SIHA_KBN ");

                // カンマ：+37
                // SWK_SIHA_DATE
                sql.add(" ,SWK_HDR.SWK_SIHA_DATE       HEAD_SWK_SIHA_DATE ");

                // カンマ：+38
                // SWK_HOH_CODE
                sql.add(" ,SWK_HDR.SWK_HOH_CODE        HEAD_SWK_HOH_CODE ");

                // カンマ：+39
                // SWK_HOH_CODE
                sql.add(" ,AP_HOH_MST.HOH_HOH_NAME     HEAD_SWK_HOH_HOH_NAME ");

                // カンマ：+40
                // SWK_HORYU_KBN
                sql.add(" ,SWK_HDR.SWK_HORYU_KBN       HEAD_SWK_HORYU_KBN ");

                // カンマ：+41
                // SWK_KARI_DEP_CODE
                sql.add(" ,SWK_HDR.SWK_KARI_DEP_CODE   HEAD_SWK_KARI_DEP_CODE ");

                // カンマ：+42
                // SWK_KARI_CUR_CODE
                sql.add(" ,SWK_HDR.SWK_KARI_CUR_CODE   HEAD_SWK_KARI_CUR_CODE ");

                // カンマ：+43
                // SWK_KARI_CUR_RATE
                sql.add(" ,SWK_HDR.SWK_KARI_CUR_RATE   HEAD_SWK_KARI_CUR_RATE ");

                // カンマ：+44
                // SWK_IN_KARI_KIN
                sql.add(" ,SWK_HDR.SWK_IN_KARI_KIN     HEAD_SWK_IN_KARI_KIN ");

                // カンマ：+45
                // SWK_KARI_KIN
                sql.add(" ,SWK_HDR.SWK_KARI_KIN        HEAD_SWK_KARI_KIN ");

                // カンマ：+46
                // SWK_IN_KEIHI_KIN
                sql.add(" ,SWK_HDR.SWK_IN_KEIHI_KIN    HEAD_SWK_IN_KEIHI_KIN ");

                // カンマ：+47
                // SWK_KEIHI_KIN
                sql.add(" ,SWK_HDR.SWK_KEIHI_KIN       HEAD_SWK_KEIHI_KIN ");

                // カンマ：+48
                // SWK_KARI_DR_DEN_NO
                sql.add(" ,SWK_HDR.SWK_KARI_DR_DEN_NO  HEAD_SWK_KARI_DR_DEN_NO ");

                // カンマ：+49
                // SWK_KARI_CR_DEN_NO
                sql.add(" ,SWK_HDR.SWK_KARI_CR_DEN_NO  HEAD_SWK_KARI_CR_DEN_NO ");

                // カンマ：+50
                // SWK_KESAI_KBN
                sql.add(" ,SWK_HDR.SWK_KESAI_KBN       HEAD_SWK_KESAI_KBN ");

                // カンマ：+51
                // SWK_SSY_DATE
                sql.add(" ,SWK_HDR.SWK_SSY_DATE        HEAD_SWK_SSY_DATE ");

                // カンマ：+52
                // SWK_UTK_NO
                sql.add(" ,SWK_HDR.SWK_UTK_NO          HEAD_SWK_UTK_NO ");

                // カンマ：+53
                // SWK_CBK_CODE
                sql.add(" ,SWK_HDR.SWK_CBK_CODE        HEAD_SWK_CBK_CODE ");
                break;
        }

        // SEI_KBN and AR_DATE exist only in the AR header, so GL and AP supply NULL.
        switch (intNo) {

            case 0:
            case 2:
                // カンマ：+54
                // SWK_SEI_KBN
                sql.add(" ,NULL  HEAD_SWK_SEI_KBN ");

                // カンマ：+55
                // SWK_AR_DATE
                sql.add(" ,NULL  HEAD_SWK_AR_DATE ");
                break;

            case 1:
                // カンマ：+54
                // SWK_SEI_KBN
                sql.add(" ,SWK_HDR.SWK_SEI_KBN  HEAD_SWK_SEI_KBN ");

                // カンマ：+55
                // SWK_AR_DATE
                sql.add(" ,SWK_HDR.SWK_AR_DATE  HEAD_SWK_AR_DATE ");
                break;

        }

        sql.add(" FROM");

        // The same alias SWK_HDR is used for each table, so the shared joins and filters below
        // work unchanged.
        switch (intNo) {
            case 0:
                sql.add(" GL_SWK_HDR SWK_HDR");
                break;

            case 1:
                sql.add(" AR_SWK_HDR SWK_HDR");
                break;

            case 2:
                sql.add(" AP_SWK_HDR SWK_HDR");
                break;
        }

        // KMK_MST
        sql.add("   LEFT JOIN KMK_MST KMK_MST");
        // The masters common to all three header tables are LEFT JOINed, so a header is kept even
        // when a lookup fails.
        sql.add("     ON (SWK_HDR.KAI_CODE = KMK_MST.KAI_CODE");
        sql.add("       AND SWK_HDR.SWK_KMK_CODE = KMK_MST.KMK_CODE)");

        // HKM_MST
        sql.add("   LEFT JOIN HKM_MST HKM_MST");
        sql.add("     ON (SWK_HDR.KAI_CODE = HKM_MST.KAI_CODE");
        sql.add("       AND SWK_HDR.SWK_KMK_CODE = HKM_MST.KMK_CODE");
        sql.add("       AND SWK_HDR.SWK_HKM_CODE = HKM_MST.HKM_CODE)");

        // UKM_MST
        sql.add("   LEFT JOIN UKM_MST UKM_MST");
        sql.add("     ON (SWK_HDR.KAI_CODE = UKM_MST.KAI_CODE");
        sql.add("       AND SWK_HDR.SWK_KMK_CODE = UKM_MST.KMK_CODE");
        sql.add("       AND SWK_HDR.SWK_HKM_CODE = UKM_MST.HKM_CODE");
        sql.add("       AND SWK_HDR.SWK_UKM_CODE = UKM_MST.UKM_CODE)");

        // BMN_MST
        sql.add("   LEFT JOIN BMN_MST BMN_MST");
        sql.add("     ON (SWK_HDR.KAI_CODE = BMN_MST.KAI_CODE");
        sql.add("       AND SWK_HDR.SWK_DEP_CODE = BMN_MST.DEP_CODE)");

        // TRI_MST
        sql.add("   LEFT JOIN TRI_MST TRI_MST");
        sql.add("     ON (SWK_HDR.KAI_CODE = TRI_MST.KAI_CODE");
        sql.add("       AND SWK_HDR.SWK_TRI_CODE = TRI_MST.TRI_CODE)");

        // DEN_SYU_CODE
        sql.add("   LEFT JOIN DEN_SYU_MST DEN_SYU_MST");
        // Supplies the voucher type name selected as HEAD_SWK_DEN_SYU_NAME.
        sql.add("     ON (SWK_HDR.KAI_CODE = DEN_SYU_MST.KAI_CODE");
        sql.add("       AND SWK_HDR.SWK_DEN_SYU = DEN_SYU_MST.DEN_SYU_CODE)");

        // 画面種別：AP
        if (intNo == 2) {

            // EMP_MST
            sql.add("    LEFT JOIN EMP_MST EMP_MST");
            // EMP_MST and AP_HOH_MST are referenced only by the AP column variants, so they are
            // joined only on pass 2.
            sql.add("      ON (SWK_HDR.KAI_CODE = EMP_MST.KAI_CODE");
            sql.add("        AND SWK_HDR.SWK_EMP_CODE = EMP_MST.EMP_CODE)");

            // AP_HOH_MST
            sql.add("    LEFT JOIN AP_HOH_MST AP_HOH_MST");
            sql.add("      ON (SWK_HDR.KAI_CODE = AP_HOH_MST.KAI_CODE");
            sql.add("        AND SWK_HDR.SWK_HOH_CODE = AP_HOH_MST.HOH_HOH_CODE)");
        }
        // The always-true predicate lets the optional filters start with AND.
        sql.add(" WHERE 1 = 1");

        // 会社
        if (!condition.isForMultiCompany() && !Util.isNullOrEmpty(condition.getCompany().getCode())) {
            // swk_hdr is the same SWK_HDR alias, since unquoted SQL identifiers are not
            // case-sensitive; the company rule matches the one in createDtlSql.
            sql.add(" AND swk_hdr.KAI_CODE = ? ", condition.getCompany().getCode());
        }
        // 日付．開始日
        if (!Util.isNullOrEmpty(condition.getStrDate())) {
            // The header takes the same date range as the detail lines, so both sides of the join
            // are narrowed alike.
            sql.add(" AND swk_hdr.SWK_DEN_DATE >= ? ", condition.getStrDate());
        }

        // 日付．終了日
        if (!Util.isNullOrEmpty(condition.getEndDate())) {
            sql.add(" AND swk_hdr.SWK_DEN_DATE <= ? ", condition.getEndDate());
        }

        // Each pass adds only its own fragment. Because makeData runs a pass only when that
        // fragment is set or when none is set, a skipped fragment here means the no-fragment case.
        switch (intNo) {
            case 0:
                // 追加条件
                if (!Util.isNullOrEmpty(condition.getStrGLWhere())) {
                    sql.add("  AND (");
                    sql.add(condition.getStrGLWhere());
                    sql.add(") ");
                }
                break;

            case 1:
                // 追加条件
                if (!Util.isNullOrEmpty(condition.getStrARWhere())) {
                    sql.add("  AND (");
                    sql.add(condition.getStrARWhere());
                    sql.add(") ");
                }
                break;

            case 2:
                // 追加条件
                if (!Util.isNullOrEmpty(condition.getStrAPWhere())) {
                    sql.add("  AND (");
                    sql.add(condition.getStrAPWhere());
                    sql.add(") ");
                }
                break;
        }

        return sql.toString();
    }

    /**
     * CMP_MSTのデータを取得するSQLを作成
     *
     * @param condition 検索条件
     * @return CMP_MSTのデータを取得するSQL
     */
    protected String createCmpSql(JournalizingSearchGetterCondition condition) {
        // Returns one row per company with its settings and the decimal places of the company
        // currency, joined to detail lines on KAI_CODE alone.
        VCreator sql = new VCreator();

        sql.add(" SELECT");

        // カンマ：+1
        // CMP_KAI_CODE
        sql.add("  CMP_MST.KAI_CODE      CMP_KAI_CODE ");
        // カンマ：+2
        // CMP_UKM_KBN
        sql.add(" ,CMP_MST.CMP_UKM_KBN   CMP_UKM_KBN ");

        // カンマ：+3
        // KNR_KBN_1
        sql.add(" ,CMP_MST.KNR_KBN_1     KNR_KBN_1 ");

        // カンマ：+4
        // KNR_KBN_2
        sql.add(" ,CMP_MST.KNR_KBN_2     KNR_KBN_2 ");

        // カンマ：+5
        // KNR_KBN_3
        sql.add(" ,CMP_MST.KNR_KBN_3     KNR_KBN_3 ");

        // カンマ：+6
        // KNR_KBN_4
        sql.add(" ,CMP_MST.KNR_KBN_4     KNR_KBN_4 ");

        // カンマ：+7
        // KNR_KBN_5
        sql.add(" ,CMP_MST.KNR_KBN_5     KNR_KBN_5 ");

        // カンマ：+8
        // KNR_KBN_6
        sql.add(" ,CMP_MST.KNR_KBN_6     KNR_KBN_6 ");

        // カンマ：+9
        // CMP_HM_KBN_1
        sql.add(" ,CMP_MST.CMP_HM_KBN_1  CMP_HM_KBN_1 ");

        // カンマ：+10
        // CMP_HM_KBN_2
        sql.add(" ,CMP_MST.CMP_HM_KBN_2  CMP_HM_KBN_2 ");

        // カンマ：+11
        // CMP_HM_KBN_3
        sql.add(" ,CMP_MST.CMP_HM_KBN_3  CMP_HM_KBN_3 ");

        // カンマ：+12
        // DEC_KETA
        sql.add(" ,CMP_CUR_MST.DEC_KETA  CMP_CUR_MST ");

        sql.add(" FROM");
        // In a multi-company search every CMP_MST row is returned, and the inner join in makeData
        // keeps only those companies that have detail lines.
        sql.add("  CMP_MST CMP_MST");

        // CUR_MST
        sql.add("  LEFT JOIN CUR_MST CMP_CUR_MST");
        // LEFT JOIN keeps the company row when its currency has no CUR_MST entry; CMP_CUR_MST is
        // then NULL.
        sql.add("  ON (   CMP_MST.KAI_CODE = CMP_CUR_MST.KAI_CODE");
        sql.add("   AND CMP_MST.CUR_CODE = CMP_CUR_MST.CUR_CODE)");

        sql.add(" WHERE 1 = 1");

        // 会社
        if (!condition.isForMultiCompany() && !Util.isNullOrEmpty(condition.getCompany().getCode())) {
            // Same company rule as the detail and header queries, so all three subqueries cover
            // the same companies.
            sql.add(" AND CMP_MST.KAI_CODE = ? ", condition.getCompany().getCode());
        }

        return sql.toString();
    }

    /**
     * 本クラス内で所有するTMP_KAI_CODEの値を取得する。
     *
     * @param condition 検索条件
     * @return 本クラス内で所有するTMP_KAI_CODEの値
     */
    protected String getTemporaryTableCompanyCode(JournalizingSearchGetterCondition condition) {
        // Overridable; makeData and createDtlSql both call it, so an override must return the same
        // value on each call, or get() will not find the inserted rows.
        return condition.getCompany().getCode();
    }

    /**
     * 拡張SQL生成クラス
     */
    protected class VCreator extends SQLCreator {

        /**
         * コンストラクタ
         */
        public VCreator() {
            // 改行はスペース
            crlf = " ";
        }
    }

}
