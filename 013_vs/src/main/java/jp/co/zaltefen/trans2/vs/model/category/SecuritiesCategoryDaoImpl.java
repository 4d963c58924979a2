/*
 * Reads and writes security kinds in VS_KIND_MST, and when reading joins each kind's book settings
 * from VS_KIND_BOOK_MST and the book name from VS_BOOK_MST. get builds the SELECT from whichever
 * search conditions are filled and runs it. It then hands the rows to mapping, which folds
 * consecutive rows of one kind into a single SecuritiesCategory holding one
 * SecuritiesCategoryConfigByBook per book. entry, modify and delete touch only VS_KIND_MST; the
 * book rows are written by SecuritiesCategoryConfigByBookDao. Each method opens its own connection
 * and closes it in finally.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.Classification;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;

/**
 * 証券種類マスタDaoImpl
 *
 */
public class SecuritiesCategoryDaoImpl extends TModel implements SecuritiesCategoryDao {

    /**
     * Every condition is optional; with none filled, all kinds of all companies are returned.
     */
    @Override
    public List<SecuritiesCategory> get(SecuritiesCategorySearchCondition cond) throws TException {

        Connection conn = DBUtil.getConnection();

        List<SecuritiesCategory> list = new ArrayList<SecuritiesCategory>();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("SELECT");
            sql.add("\tk.KAI_CODE,");
            sql.add("\tk.VS_KIND_CODE,");
            sql.add("\tk.VS_KIND_NAME,");
            sql.add("\tk.VS_KIND_NAME_S,");
            sql.add("\tk.VS_KIND_NAME_K,");
            sql.add("\tb.BOOK_NO,");
            sql.add("   v.BOOK_NAME,");
            sql.add("\tb.VALUATED_FLG,");
            sql.add("\tb.TAX_EFFECT_FLG,");
            sql.add("\tb.TAX_RATE,");
            sql.add("\tk.AMORTIZED_FLG,");
            sql.add("\tk.VS_CLASS_KBN,");
            sql.add("\tk.STR_DATE,");
            sql.add("\tk.END_DATE");

            sql.add("FROM VS_KIND_MST k");

            // A LEFT OUTER JOIN keeps kinds that have no book row; their book columns come back as
            // NULL.
            sql.add("LEFT OUTER JOIN VS_KIND_BOOK_MST b");
            sql.add("ON k.KAI_CODE = b.KAI_CODE");
            sql.add("AND k.VS_KIND_CODE = b.VS_KIND_CODE");

            sql.add("LEFT OUTER JOIN VS_BOOK_MST v");
            sql.add("ON b.KAI_CODE = v.KAI_CODE");
            sql.add("AND b.BOOK_NO = v.BOOK_NO");

            // The always-true clause lets every optional filter below begin with AND, whichever of
            // them are present.
            sql.add("WHERE 1 = 1");

            // Each filter is skipped when its value is null or empty, not matched against an empty
            // string.
            if (!Util.isNullOrEmpty(cond.getCompanyCode())) {
                sql.add("\tAND k.KAI_CODE = ?", cond.getCompanyCode());
            }

            if (!Util.isNullOrEmpty(cond.getCode())) {
                sql.add("\tAND k.VS_KIND_CODE = ?", cond.getCode());
            }

            if (!Util.isNullOrEmpty(cond.getCodeFrom())) {
                sql.add("\tAND k.VS_KIND_CODE >= ?", cond.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(cond.getCodeTo())) {
                sql.add("\tAND k.VS_KIND_CODE <= ?", cond.getCodeTo());
            }

            if (!Util.isNullOrEmpty(cond.getCodeLike())) {
                // The partial-match filters for code and both short names go through addLikeFront
                // instead of add.
                sql.addLikeFront("\tAND k.VS_KIND_CODE ?", cond.getCodeLike());
            }

            if (!Util.isNullOrEmpty(cond.getNamesLike())) {
                sql.addLikeFront("\tAND k.VS_KIND_NAME_S ?", cond.getNamesLike());
            }

            if (!Util.isNullOrEmpty(cond.getNamekLike())) {
                sql.addLikeFront("\tAND k.VS_KIND_NAME_K ?", cond.getNamekLike());
            }

            // Both bounds are inclusive: a kind is kept when STR_DATE is on or before the given
            // term and END_DATE is on or after it.
            if (!Util.isNullOrEmpty(cond.getValidTerm())) {
                sql.add(" AND\tk.STR_DATE <= ?", cond.getValidTerm());
                sql.add(" AND\tk.END_DATE >= ?", cond.getValidTerm());
            }

            // mapping groups consecutive rows by company, kind code and book number, so this ordering must
            // stay. Without it one kind would be split into several entries.
            sql.add("ORDER BY k.KAI_CODE, k.VS_KIND_CODE, b.BOOK_NO");

            // 検索
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            list = mapping(rs);

            // The result set and statement are closed here, on the success path only; the
            // connection is closed in finally.
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
        return list;
    }

    /**
     * The results are grouped by change of key. For example, rows (A, K1, 1), (A, K1, 2), (A, K2,
     * 1) give two categories: K1 with configs for books 1 and 2, and K2 with a config for book 1.
     */
    private List<SecuritiesCategory> mapping(ResultSet rs) throws SQLException {

        List<SecuritiesCategory> list = new ArrayList<SecuritiesCategory>();

        // These start at null and -1, so the first row always counts as a new kind and a new book.
        String code = null;
        String kai = null;
        int book_no = -1;
        SecuritiesCategory vsKind = null;

        while (rs.next()) {
            // 種類基本の登録
            if (!rs.getString("VS_KIND_CODE").equals(code) || !rs.getString("KAI_CODE").equals(kai)) {
                vsKind = createSecurityEntity(rs);

                list.add(vsKind);
            }

            // 種類帳簿別設定の登録
            if (!rs.getString("VS_KIND_CODE").equals(code) || !rs.getString("KAI_CODE").equals(kai)
                    || rs.getInt("BOOK_NO") != book_no) {
                SecuritiesCategoryConfigByBook bookCofig = new SecuritiesCategoryConfigByBook(vsKind, //
                                                                                              rs.getInt("BOOK_NO"));
                bookCofig
                        .setValuatedType(MarketValueAccountingDivision.getType(rs.getInt("VALUATED_FLG")));
                bookCofig.setTaxEffect(TaxEffect.getType(rs.getInt("TAX_EFFECT_FLG")));
                bookCofig.setTaxRate(rs.getBigDecimal("TAX_RATE"));
                bookCofig.setLedgerName(rs.getString("BOOK_NAME"));
                // The config goes into the current kind's book configuration under its book
                // number, so a later put for the same number would replace it.
                vsKind.getBookConfig().put(bookCofig.getBookNo(), bookCofig);
            }

            // The keys are remembered only after both checks, so the next row is compared with
            // this one.
            code = rs.getString("VS_KIND_CODE");
            kai = rs.getString("KAI_CODE");
            book_no = rs.getInt("BOOK_NO");
        }

        return list;
    }

    /**
     * Only kind-level columns are read here; the book-level columns in the same row are handled by
     * the config branch in mapping.
     */
    private SecuritiesCategory createSecurityEntity(ResultSet rs) throws SQLException {
        SecuritiesCategory vsKind = new SecuritiesCategory();
        vsKind.setCompanyCode(rs.getString("KAI_CODE"));
        vsKind.setCode(rs.getString("VS_KIND_CODE"));
        vsKind.setName(rs.getString("VS_KIND_NAME"));
        vsKind.setNames(rs.getString("VS_KIND_NAME_S"));
        vsKind.setNamek(rs.getString("VS_KIND_NAME_K"));
        vsKind.setAmortizedCostMethod(AmortizedCostMethod.getType(rs.getInt("AMORTIZED_FLG")));
        vsKind.setClassification(Classification.getType(rs.getInt("VS_CLASS_KBN")));
        vsKind.setDateFrom(rs.getDate("STR_DATE"));
        vsKind.setDateTo(rs.getDate("END_DATE"));

        return vsKind;
    }

    /**
     * The amortized cost method and classification must be set, because their value fields are
     * read directly. Book settings are not inserted here.
     */
    @Override
    public void entry(SecuritiesCategory category) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add("INSERT INTO VS_KIND_MST (");
            sql.add("\tKAI_CODE,");
            sql.add("\tVS_KIND_CODE,");
            sql.add("\tVS_KIND_NAME,");
            sql.add("\tVS_KIND_NAME_S,");
            sql.add("\tVS_KIND_NAME_K,");
            sql.add("\tAMORTIZED_FLG,");
            sql.add("\tVS_CLASS_KBN,");
            sql.add("\tSTR_DATE,");
            sql.add("\tEND_DATE,");

            sql.add("\tINP_DATE,");
            sql.add("\tPRG_ID,");
            sql.add("\tUSR_ID");

            sql.add(") VALUES ( ");
            sql.add("\t?,", category.getCompanyCode());
            sql.add("\t?,", category.getCode());
            sql.add("\t?,", category.getName());
            sql.add("\t?,", category.getNames());
            sql.add("\t?,", category.getNamek());
            sql.add("\t?,", category.getAmortizedCostMethod().value);
            sql.add("\t?,", category.getClassification().value);
            sql.add("\t?,", category.getDateFrom());
            sql.add("\t?,", category.getDateTo());

            sql.addYMDHMSSSS("\t?,", getNow());

            sql.add("\t?,", getProgramCode());
            sql.add("\t?", getUserCode());

            sql.add(")");

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * Removes only the kind row; its VS_KIND_BOOK_MST rows are removed by
     * SecuritiesCategoryConfigByBookDao.delete.
     */
    @Override
    public void delete(SecuritiesCategory category) throws TException {
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add("DELETE FROM VS_KIND_MST");
            sql.add("WHERE KAI_CODE = ?", category.getCompanyCode());
            sql.add("AND VS_KIND_CODE = ?", category.getCode());

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * As in the config DAO, the key columns are written back with the same values that select the
     * row, so company and kind code stay unchanged. The update time goes to UPD_DATE, leaving
     * INP_DATE as inserted.
     */
    @Override
    public void modify(SecuritiesCategory category) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("");
            sql.add("UPDATE VS_KIND_MST SET");
            sql.add("\tKAI_CODE = ?,", category.getCompanyCode());
            sql.add("\tVS_KIND_CODE = ?,", category.getCode());
            sql.add("\tVS_KIND_NAME = ?,", category.getName());
            sql.add("\tVS_KIND_NAME_S = ?,", category.getNames());
            sql.add("\tVS_KIND_NAME_K = ?,", category.getNamek());
            sql.add("\tAMORTIZED_FLG = ?,", category.getAmortizedCostMethod().value);
            sql.add("\tVS_CLASS_KBN = ?,", category.getClassification().value);
            sql.add("\tSTR_DATE = ?,", category.getDateFrom());
            sql.add("\tEND_DATE = ?,", category.getDateTo());

            sql.addYMDHMSSSS("\tUPD_DATE = ?,", getNow());

            sql.add("\tPRG_ID = ?,", getProgramCode());
            sql.add("\tUSR_ID = ?", getUserCode());
            sql.add("WHERE KAI_CODE = ?", category.getCompanyCode());
            sql.add("AND VS_KIND_CODE = ?", category.getCode());

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }
}
