/*
 * Builds the evidence CSV export list from two sources. getKey first loads the stored previous
 * output time when it is needed. It then adds one SLIP row per slip header found through the
 * inherited getHeader, followed by ATTACH key rows from the SWK_ATTACH query that spans the GL, AP
 * and AR headers. The attachment query only carries keys; file bytes are fetched later, one
 * attachment at a time, by getSlipAttach(SlipEvidence). update records the current time in
 * SWK_ATTACH_CTL, either by updating the existing row or by inserting one, so that a later
 * only-changed run starts from that time. getDeleteSlipList reports which months contain deleted
 * slips.
 */
package jp.co.zaltefen.trans2.gl.model.slipevidence;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.file.FileTransferUtil;
import jp.co.zaltefen.trans2.gl.define.OutputType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SWK_ATTACH;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManagerImpl;

/**
 * 証憑出力 CSV Manager
 */
public class SlipEvidenceManagerImpl extends SlipManagerImpl implements SlipEvidenceManager {

    /**
     * 証憑情報のインスタンスを作成する
     * 
     * @return 証憑情報
     */
    protected SlipEvidence createSlipEvidence() {
        // All mapping methods create their beans through this hook, so a subclass can return a
        // SlipEvidence subtype without changing the queries.
        return new SlipEvidence();
    }

    /**
     * @see jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidenceManager#getKey(jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidenceCondition)
     */
    public List<SlipEvidence> getKey(SlipEvidenceCondition condition) throws TException {

        List<SlipEvidence> result = new ArrayList<SlipEvidence>();

        // 「前回出力時以降のみ」を出力する場合、
        // または出力更新処理を行う場合に
        // 前回出力日を取得して条件に設定

        if ((condition.isExportSlipAttach() && condition.isExportSlipOnlyChange()) || condition.isUpdateSlipEvidence()) {

            // This runs before the slip and attachment queries because both read updateDateFrom.
            // If SWK_ATTACH_CTL has no row for the company, the method returns null and any value
            // the caller had set is replaced with null.
            Date processDate = getProcessDate(condition);
            condition.setUpdateDateFrom(processDate);
        }

        if (condition.isExportSlip()) {

            // 会計会社の取得
            AccountConfig ac = getCompany().getAccountConfig();

            SlipCondition slipCondition = createSlipCondition();
            slipCondition.setCompanyCode(condition.getCompany().getCode());
            slipCondition.setSlipNoFrom(condition.getSlipNoFrom());
            slipCondition.setSlipNoTo(condition.getSlipNoTo());
            slipCondition.setRequestDateFrom(condition.getInputDateFrom());
            slipCondition.setRequestDateTo(condition.getInputDateTo());

            // 伝票日付先頭
            slipCondition.setSlipDateFrom(condition.getSlipDateFrom());

            // 伝票日付最終
            slipCondition.setSlipDateTo(condition.getSlipDateTo());

            // 出力更新処理
            if (condition.isUpdateSlipEvidence()) {
                // Only the update run limits slip headers by the previous output time. A plain
                // only-changed export still returns every slip header that matches the other
                // filters.
                slipCondition.setUpdateDateFrom(condition.getUpdateDateFrom());
            }

            // 入力部門
            if (condition.getInputDepartment() != null) {
                slipCondition.setRequestDeptCode(condition.getInputDepartment().getCode());
            }

            // 入力者
            if (condition.getInputEmployee() != null) {
                slipCondition.setRequestEmpCode(condition.getInputEmployee().getCode());
            }
            // 状態
            slipCondition.setSlipStateList(condition.getSlipStates());

            // 出力更新処理
            if (!condition.isUpdateSlipEvidence()) {
                // Slip types are dropped from the header query during an update run. whereSql,
                // which filters the attachment query, applies them regardless of this flag.
                slipCondition.setSlipTypeList(condition.getSlipTypes());
            }

            // The ordering of date, then number, then company is only added when the account
            // config uses group accounts. Otherwise getHeader's own default order applies.
            if (ac.isUseGroupAccount()) {
                if (!getCompany().getAccountConfig().isUseGroupAccount()) {
                    slipCondition.setCompanyCode(getCompanyCode());
                }

                // 伝票日付
                slipCondition.addOrder("SWK_DEN_DATE");
                // 伝票番号
                slipCondition.addOrder("SWK_DEN_NO");
                // 会社追加
                slipCondition.addOrder("KAI_CODE");
            }

            // 抽出
            List<SWK_HDR> slips = getHeader(slipCondition);

            if ((slips == null) || slips.isEmpty()) {
                // 対象外
            } else {

                // Each header becomes a SLIP row that carries only the company, slip number and
                // slip date; no seq or file data is set here.
                for (SWK_HDR slip : slips) {

                    SlipEvidence slipEvidence = createSlipEvidence();
                    slipEvidence.setOutputType(OutputType.SLIP);
                    slipEvidence.setCompanyCode(slip.getKAI_CODE());
                    slipEvidence.setSlipNo(slip.getSWK_DEN_NO());
                    slipEvidence.setSlipDate(slip.getSWK_DEN_DATE());

                    result.add(slipEvidence);
                }
            }
        }

        // Attachment rows are appended after every slip row, so the result lists slips first and
        // attachments second rather than interleaving them by slip.
        if (condition.isExportSlipAttach()) {

            List<SlipEvidence> attachs = getSlipAttach(condition);

            if ((attachs == null) || attachs.isEmpty()) {
                // 対象外
            } else {
                result.addAll(attachs);
            }
        }

        return result;
    }

    /**
     * 前回証憑出力処理の日付取得
     * 
     * @param condition
     * @return
     * @throws TException
     */
    public Date getProcessDate(SlipEvidenceCondition condition) throws TException {

        // The connection is closed in the finally block on every path. An exception from the query
        // is wrapped in a TException.
        Connection conn = DBUtil.getConnection();
        Date processDate = null;

        try {

            SQLCreator sql = new SQLCreator();

            sql.add(" SELECT ");
            sql.add(" PROCESS_DATE ");
            sql.add(" FROM SWK_ATTACH_CTL ");
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND KAI_CODE = ?", condition.getCompany().getCode());

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // If several control rows match the company, the last row read wins. If none match,
            // the method returns null.
            while (rs.next()) {

                processDate = rs.getTimestamp("PROCESS_DATE");
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return processDate;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 添付情報を取得する
     * 
     * @param condition
     * @return 添付画像情報
     * @throws TException
     */
    public List<SlipEvidence> getSlipAttach(SlipEvidenceCondition condition) throws TException {

        // The query unions two selections of attachments and removes duplicates with DISTINCT. The
        // first selects attachments that were themselves registered inside the time window. The
        // second selects older attachments whose slip header was inserted or updated since the
        // previous output. For example, with a previous output at 10:00, an attachment added at
        // 12:00 comes from the first branch, and one added at 09:00 to a slip updated at 11:00
        // comes from the second.
        Connection conn = DBUtil.getConnection();
        List<SlipEvidence> list = new ArrayList<SlipEvidence>();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add(" SELECT DISTINCT ");
            sql.add("        att.KAI_CODE ");
            sql.add("       ,att.SWK_DEN_NO ");
            sql.add("       ,att.SEQ ");
            sql.add("       ,att.SWK_DEN_DATE ");
            sql.add(" FROM (");
            sql.add(" SELECT att1.KAI_CODE ");
            sql.add("       ,att1.SWK_DEN_NO ");
            sql.add("       ,att1.SEQ ");
            sql.add("       ,hdr.SWK_DEN_DATE ");
            sql.add(" FROM SWK_ATTACH att1 ");
            sql.add(" INNER JOIN ");
            sql.add("                (  ");
            sql.add("                   SELECT KAI_CODE ");
            sql.add("                         ,SWK_DEN_NO ");
            sql.add("                         ,SWK_DEN_DATE ");
            sql.add("                   FROM GL_SWK_HDR");
            sql.add("                   WHERE 1 = 1 ");
            // Each subquery ends with a WHERE 1 = 1 because every whereSql fragment starts with
            // AND. A fresh fragment is built for each of the six header subqueries so that they
            // all apply the same filters.
            sql.add(whereSql(condition).toSQL());

            sql.add("                   UNION ALL ");
            sql.add("                   SELECT KAI_CODE ");
            sql.add("                         ,SWK_DEN_NO ");
            sql.add("                         ,SWK_DEN_DATE ");
            sql.add("                   FROM AP_SWK_HDR");
            sql.add("                   WHERE 1 = 1 ");
            sql.add(whereSql(condition).toSQL());

            sql.add("                   UNION ALL ");
            sql.add("                   SELECT KAI_CODE ");
            sql.add("                         ,SWK_DEN_NO ");
            sql.add("                         ,SWK_DEN_DATE ");
            sql.add("                   FROM AR_SWK_HDR");
            sql.add("                   WHERE 1 = 1 ");
            sql.add(whereSql(condition).toSQL());

            // The join matches attachments to headers by company and slip number only, so the slip
            // date returned for an attachment comes from whichever GL, AP or AR header matched.
            sql.add("                 ) hdr ON  att1.KAI_CODE   = hdr.KAI_CODE ");
            sql.add("                       AND att1.SWK_DEN_NO = hdr.SWK_DEN_NO ");
            sql.add(" WHERE 1 = 1 ");

            // The previous output time takes priority over the input-date lower bound. The two are
            // never combined.
            if (condition.getUpdateDateFrom() != null) {
                sql.addYMDHMS(" AND   att1.INP_DATE >= ? ", condition.getUpdateDateFrom());

            } else if (condition.getInputDateFrom() != null) {
                sql.addYMDHMS(" AND   att1.INP_DATE >= ? ", condition.getInputDateFrom());
            }

            if (condition.getInputDateTo() != null) {
                sql.addYMDHMS(" AND   att1.INP_DATE <= ? ", condition.getInputDateTo());
            }

            sql.add(" UNION ALL ");
            sql.add(" SELECT att2.KAI_CODE ");
            sql.add("       ,att2.SWK_DEN_NO ");
            sql.add("       ,att2.SEQ ");
            sql.add("       ,hdr.SWK_DEN_DATE ");
            sql.add(" FROM SWK_ATTACH att2 ");
            sql.add(" INNER JOIN ");
            sql.add("                (  ");
            sql.add("                   SELECT KAI_CODE ");
            sql.add("                         ,SWK_DEN_NO ");
            sql.add("                         ,SWK_DEN_DATE ");
            sql.add("                         ,INP_DATE ");
            sql.add("                         ,UPD_DATE ");
            sql.add("                   FROM GL_SWK_HDR");
            sql.add("                   WHERE 1 = 1 ");
            sql.add(whereSql(condition).toSQL());

            sql.add("                   UNION ALL ");
            sql.add("                   SELECT KAI_CODE ");
            sql.add("                         ,SWK_DEN_NO ");
            sql.add("                         ,SWK_DEN_DATE ");
            // AP headers store their input time as SWK_INP_DATE. The alias lines the column up
            // with the GL and AR subqueries so that hdr.INP_DATE works across the union.
            sql.add("                         ,SWK_INP_DATE INP_DATE");
            sql.add("                         ,UPD_DATE ");
            sql.add("                   FROM AP_SWK_HDR");
            sql.add("                   WHERE 1 = 1 ");
            sql.add(whereSql(condition).toSQL());

            sql.add("                   UNION ALL ");
            sql.add("                   SELECT KAI_CODE ");
            sql.add("                         ,SWK_DEN_NO ");
            sql.add("                         ,SWK_DEN_DATE ");
            sql.add("                         ,INP_DATE ");
            sql.add("                         ,UPD_DATE ");
            sql.add("                   FROM AR_SWK_HDR");
            sql.add("                   WHERE 1 = 1 ");
            sql.add(whereSql(condition).toSQL());

            sql.add("                 ) hdr ON  att2.KAI_CODE   = hdr.KAI_CODE ");
            sql.add("                       AND att2.SWK_DEN_NO = hdr.SWK_DEN_NO ");

            // The header-changed test sits in the join's ON clause. Without a previous output
            // time, the second branch joins every matching header.
            if (condition.getUpdateDateFrom() != null) {

                sql.addYMDHMS("             AND  ( hdr.INP_DATE >= ? ", condition.getUpdateDateFrom());
                sql.add("                          OR \t ");
                sql.addYMDHMS("                    hdr.UPD_DATE >= ? ", condition.getUpdateDateFrom());
                sql.add("                         ) ");
            }

            sql.add(" WHERE 1 = 1 ");

            // The strict less-than keeps the second branch apart from the first, which takes
            // attachments at or after this time. When no previous output time is set, both
            // branches use the same input-date bounds and DISTINCT collapses the duplicate rows.
            if (condition.getUpdateDateFrom() != null) {
                sql.addYMDHMS(" AND   att2.INP_DATE < ? ", condition.getUpdateDateFrom());

            } else if (condition.getInputDateFrom() != null) {
                sql.addYMDHMS(" AND   att2.INP_DATE >= ? ", condition.getInputDateFrom());
            }

            if (condition.getInputDateTo() != null) {
                sql.addYMDHMS(" AND   att2.INP_DATE <= ? ", condition.getInputDateTo());
            }

            // The alias att is required for the outer DISTINCT and ORDER BY. The order by company,
            // slip number and seq keeps the attachments of each slip together.
            sql.add(" ) att ");

            sql.add(" ORDER BY att.KAI_CODE ");
            sql.add("         ,att.SWK_DEN_NO ");
            sql.add("         ,att.SEQ ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                // These rows carry keys and the slip date but no file contents.
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * ユーザから取得した情報より画像データ取得
     * 
     * @param file
     * @return 添付画像情報
     * @throws TException
     */
    @Override
    public SlipEvidence getSlipAttach(SlipEvidence file) throws TException {

        Connection conn = DBUtil.getConnection();
        // When no attachment matches, this empty instance is returned rather than null. When
        // several rows match, the last one mapped wins.
        SlipEvidence attachFile = createSlipEvidence();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add(" SELECT att.KAI_CODE ");
            sql.add("       ,att.SWK_DEN_NO ");
            sql.add("       ,att.SEQ ");
            sql.add("       ,att.FILE_NAME ");
            sql.add("       ,att.FILE_DATA ");
            sql.add("       ,att.SRV_FILE_NAME ");
            sql.add(" FROM SWK_ATTACH att ");
            sql.add(" WHERE 1 = 1 ");

            sql.add(" AND   att.KAI_CODE = ? ", file.getCompanyCode());
            sql.add(" AND   att.SWK_DEN_NO = ? ", file.getSlipNo());
            sql.add(" AND   att.SEQ = ? ", file.getSeq());

            sql.add(" ORDER BY att.SEQ ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                attachFile = mappingAttach(rs);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return attachFile;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * WHERE句
     * 
     * @param condition
     * @return WHERE句
     */
    protected SQLCreator whereSql(SlipEvidenceCondition condition) {

        // The fragment contains no WHERE keyword, and each condition starts with AND, so callers
        // must place it after an existing WHERE clause. A filter that is null or empty adds
        // nothing, so an empty condition matches every header.
        SQLCreator sql = new SQLCreator();

        // companyCode
        if (condition.getCompany() != null) {
            sql.add(" AND KAI_CODE = ? ", condition.getCompany().getCode());
        }

        // 伝票番号先頭
        if (!Util.isNullOrEmpty(condition.getSlipNoFrom())) {
            sql.add(" AND SWK_DEN_NO >= ? ", condition.getSlipNoFrom());
        }

        // 伝票番号最終
        if (!Util.isNullOrEmpty(condition.getSlipNoTo())) {
            sql.add(" AND SWK_DEN_NO <= ? ", condition.getSlipNoTo());
        }

        // 伝票日付先頭
        if (!Util.isNullOrEmpty(condition.getSlipDateFrom())) {
            sql.addYMDHMS(" AND SWK_DEN_DATE >= ? ", condition.getSlipDateFrom());
        }

        // 伝票日付最終
        if (!Util.isNullOrEmpty(condition.getSlipDateTo())) {
            sql.addYMDHMS(" AND SWK_DEN_DATE <= ? ", condition.getSlipDateTo());
        }

        // 部門
        if (!Util.isNullOrEmpty(condition.getInputDepartment())) {
            sql.add(" AND SWK_IRAI_DEP_CODE = ? ", condition.getInputDepartment().getCode());
        }

        // 入力者
        if (!Util.isNullOrEmpty(condition.getInputEmployee())) {
            sql.add(" AND SWK_IRAI_EMP_CODE = ? ", condition.getInputEmployee().getCode());
        }

        // 状態
        List<String> list = new ArrayList<String>();

        if (condition.getSlipStates() != null) {
            for (int i = 0; i < condition.getSlipStates().size(); i++) {
                list.add(String.valueOf(condition.getSlipStates().get(i).value));
            }
        }

        // Slip states are passed as the string form of each state's value. An empty list adds no
        // IN clause at all, so it never produces an empty IN list.
        if ((condition.getSlipStates() != null) && !condition.getSlipStates().isEmpty()) {
            sql.add(" AND SWK_UPD_KBN IN ? ", list);
        }

        // 種別
        if ((condition.getSlipTypes() != null) && !condition.getSlipTypes().isEmpty()) {
            sql.add(" AND SWK_DEN_SYU IN ? ", condition.getSlipTypes());
        }

        return sql;
    }

    /**
     * Entityのインスタンスを作成する
     * 
     * @return Entity
     */
    protected SWK_ATTACH createBean() {
        return new SWK_ATTACH();
    }

    /**
     * Mapingを行う
     * 
     * @param rs
     * @return Entityを返す
     * @throws Exception
     */
    protected SlipEvidence mapping(ResultSet rs) throws Exception {

        // This maps only the key columns that the attachment key query selects. The file name and
        // data stay unset until getSlipAttach(SlipEvidence) reads them.
        SlipEvidence bean = createSlipEvidence();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setSlipNo(rs.getString("SWK_DEN_NO"));
        bean.setSeq(rs.getInt("SEQ"));
        bean.setOutputType(OutputType.ATTACH);
        bean.setSlipDate(rs.getTimestamp("SWK_DEN_DATE"));

        return bean;
    }

    /**
     * Mapingを行う
     * 
     * @param rs
     * @return Entityを返す
     * @throws Exception
     */
    @SuppressWarnings("deprecation")
    protected SlipEvidence mappingAttach(ResultSet rs) throws Exception {

        String fileName = rs.getString("FILE_NAME");
        String serverFileName = rs.getString("SRV_FILE_NAME");

        SlipEvidence bean = createSlipEvidence();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setSlipNo(rs.getString("SWK_DEN_NO"));
        bean.setSeq(rs.getInt("SEQ"));
        bean.setFileName(rs.getString("FILE_NAME"));
        bean.setData(rs.getBytes("FILE_DATA"));
        bean.setOutputType(OutputType.ATTACH);
        bean.setPath(rs.getString("SWK_DEN_NO"));

        // A non-empty server file name makes the file fetched through FileTransferUtil replace the
        // FILE_DATA bytes set above. Otherwise the database bytes are kept.
        if (!Util.isNullOrEmpty(serverFileName)) {
            bean.setData(FileTransferUtil.getServerFile(fileName, serverFileName));
        }

        return bean;
    }

    /**
     * 前回出力更新する
     * 
     * @throws TException
     */
    public void update() throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();

            // The row is keyed by the login company code, and this update is attempted first. A
            // later getProcessDate for the same company reads the time stored here.
            sql.add(" UPDATE SWK_ATTACH_CTL SET");
            sql.addYMDHMS(" PROCESS_DATE = ?", this.getNow());
            sql.add(" ,PRG_ID = ?", this.getProgramCode());
            sql.add(" ,USR_ID = ? ", this.getUserCode());
            sql.add("WHERE KAI_CODE = ?", getCompanyCode());

            // 更新実行
            int count = DBUtil.execute(conn, sql);

            // 更新件なしの場合、追加
            if (count == 0) {

                // Zero updated rows means the company has no control row yet, so one is inserted
                // with the same values.
                sql = new SQLCreator();

                sql.add("INSERT  ");
                sql.add("INTO SWK_ATTACH_CTL( ");

                sql.add("  KAI_CODE ");
                sql.add(" ,PROCESS_DATE ");
                sql.add(" ,PRG_ID ");
                sql.add(" ,USR_ID ");
                sql.add(")  ");

                sql.add("VALUES (  ");
                sql.add("  ? ", this.getCompanyCode());
                sql.add(" ,? ", this.getNow());
                sql.add(" ,? ", this.getProgramCode());
                sql.add(" ,? ", this.getUserCode());

                sql.add(")  ");

                DBUtil.execute(conn, sql);

            }

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 差分削除伝票日付を取得
     * 
     * @param cond
     * @return 差分削除伝票リスト
     * @throws TException
     */
    @Override
    public List<SlipEvidence> getDeleteSlipList(SlipEvidenceCondition cond) throws TException {

        List<SlipEvidence> result = new ArrayList<SlipEvidence>();
        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            // TRUNC with 'mm' cuts each deletion date back to the first day of its month, and
            // DISTINCT leaves one row per month. For example, deletions dated the 3rd and the 20th
            // of one month yield a single row for the 1st of that month.
            sql.add("  DISTINCT TRUNC(DEL_DEN_DATE, 'mm') DEL_DEN_DATE ");
            sql.add(" FROM DEL_DTL ");
            sql.add(" WHERE 1 = 1 ");

            // 会社コード
            if (cond.getCompany() != null) {
                sql.add(" AND   KAI_CODE = ? ", cond.getCompany().getCode());
            }

            // 前回出力以降で変更のあった日付分
            if (cond.getUpdateDateFrom() != null) {
                // A deletion row counts as changed when it was either inserted or updated at or
                // after the previous output time.
                sql.addYMDHMS(" AND  ( INP_DATE >= ? ", cond.getUpdateDateFrom());
                sql.add("              OR \t ");
                sql.addYMDHMS("        UPD_DATE >= ? ", cond.getUpdateDateFrom());
                sql.add("             ) ");
            }

            sql.add(" ORDER BY ");
            sql.add(" DEL_DEN_DATE ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                result.add(mappingDeleteSlip(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return result;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * RecordSet→Entityへのマッピング
     * 
     * @param rs
     * @return bean
     * @throws Exception
     */
    protected SlipEvidence mappingDeleteSlip(ResultSet rs) throws Exception {
        SlipEvidence bean = createSlipEvidence();
        // Only the slip date is filled, and it holds the month start computed by the query; every
        // other field keeps its default.
        bean.setSlipDate(rs.getTimestamp("DEL_DEN_DATE"));
        return bean;
    }
}
