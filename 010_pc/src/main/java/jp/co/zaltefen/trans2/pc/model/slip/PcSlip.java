/*
 * Holds one slip built for PC generation by extending the shared Slip, so its header is a
 * PC_SWK_HDR and each new detail a PC_SWK_DTL, with the source slip kind, code, name and category
 * carried alongside. Details made by createDetail copy key and flag columns from the header, so
 * the header has to be filled before details are created. removePcDetail drops the first held
 * detail whose key and code columns match a given one. setWorksheetRowNo asks the database for the
 * next free row number in PC_SWK_DTL for a slip's company, date and number.
 */
package jp.co.zaltefen.trans2.pc.model.slip;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.pc.difine.Category;

/**
 * 伝票データPC発生処理用
 */
public class PcSlip extends Slip {

    /** PC発生元の伝票区分(自動消込/精算表) */
    protected String pcSwkTekKbn;

    /** PC発生元の伝票区分 コード */
    protected String pcSwkTekCode;

    /** PC発生元の伝票区分の名称 */
    protected String pcSwkTekName;

    /** 仕訳区分 */
    protected Category category;

    /**
     * インスタンス生成
     */
    public PcSlip() {
    }

    /**
     * インスタンス生成
     *
     * @param header 伝票ヘッダ
     */
    public PcSlip(PC_SWK_HDR header) {
        super(header);
    }

    /**
     * Supplies a PC_SWK_HDR as this slip's header type; setIndividualCompanyCode and
     * PcSlipManagerImpl both cast the header to PC_SWK_HDR, and that cast only succeeds for this
     * type or the one passed to the PC_SWK_HDR constructor.
     */
    @Override
    protected SWK_HDR createHeader() {
        return new PC_SWK_HDR();
    }

    /**
     * 伝票種類の名称を取得
     *
     * @param kbn
     * @return 伝票種類
     */
    public static String getPcTekKbnName(String kbn) {
        // Maps "00" to 自動消込 and "01" to 精算表; any other code yields an empty string rather than an
        // error.
        if (kbn.equals("00")) {
            return "自動消込";
        } else if (kbn.equals("01")) {
            return "精算表";
        } else {
            return "";
        }
    }

    /**
     * PC発生元の伝票区分(自動消込/精算表)を取得
     *
     * @return PC発生元の伝票区分
     */
    public String getPcSwkTekKbn() {
        return pcSwkTekKbn;
    }

    /**
     * PC発生元の伝票区分(自動消込/精算表)を設定
     *
     * @param pcSwkTekKbn PC発生元の伝票区分
     */
    public void setPcSwkTekKbn(String pcSwkTekKbn) {
        this.pcSwkTekKbn = pcSwkTekKbn;
    }

    /**
     * PC発生元の伝票区分(自動消込/精算表)の名称を取得
     *
     * @return PC発生元の伝票区分の名称
     */
    public String getPcSwkTekName() {
        return pcSwkTekName;
    }

    /**
     * PC発生元の伝票区分(自動消込/精算表)の名称を設定
     *
     * @param pcSwkTekName PC発生元の伝票区分の名称
     */
    public void setPcSwkTekName(String pcSwkTekName) {
        this.pcSwkTekName = pcSwkTekName;
    }

    /**
     * PC発生元の伝票区分 コードを取得
     *
     * @return コード
     */
    public String getPcSwkTekCode() {
        return pcSwkTekCode;
    }

    /**
     * PC発生元の伝票区分 コードを設定
     *
     * @param pcSwkTekCode コード
     */
    public void setPcSwkTekCode(String pcSwkTekCode) {
        this.pcSwkTekCode = pcSwkTekCode;
    }

    /**
     * 個社用コードを設定
     *
     * @param code 個社用コード
     */
    public void setIndividualCompanyCode(String code) {
        ((PC_SWK_HDR) header).setSWK_KAI_CODE(code);
    }

    /**
     * 仕訳区分を設定
     *
     * @param type
     */
    public void setCategory(Category type) {
        this.category = type;
    }

    /**
     * 仕訳区分を取得
     *
     * @return 仕訳区分
     */
    public Category getCategory() {
        return category;
    }

    /**
     * 伝票明細を削除
     *
     * @param detail 伝票明細
     */
    public void removePcDetail(SWK_DTL detail) {
        // Loops over an array copy of details so that removing from the list inside the loop does
        // not disturb the iteration; the copy is typed PC_SWK_DTL, so every held detail has to be
        // of that type for toArray to succeed.
        SWK_DTL[] hasDetails = details.toArray(new PC_SWK_DTL[details.size()]);

        for (int i = 0; i < hasDetails.length; i++) {
            // 一致条件の初期値
            boolean isEquals = true;
            SWK_DTL hasDetail = hasDetails[i];

            // 一致チェック
            isEquals &= Util.avoidNull(hasDetail.getKAI_CODE()).equals(Util.avoidNull(detail.getKAI_CODE()));
            // Dates are compared as the strings produced by DateUtil.toYMDString, not as Date
            // objects; the other twelve columns go through Util.avoidNull on both sides before
            // equals, and every one of the thirteen must match.
            isEquals &= DateUtil.toYMDString(hasDetail.getSWK_DEN_DATE()).equals(
                    DateUtil.toYMDString(detail.getSWK_DEN_DATE()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_DEN_NO()).equals(Util.avoidNull(detail.getSWK_DEN_NO()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_NENDO()).equals(Util.avoidNull(detail.getSWK_NENDO()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_TUKIDO()).equals(Util.avoidNull(detail.getSWK_TUKIDO()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_KMK_CODE()).equals(Util.avoidNull(detail.getSWK_KMK_CODE()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_HKM_CODE()).equals(Util.avoidNull(detail.getSWK_HKM_CODE()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_UKM_CODE()).equals(Util.avoidNull(detail.getSWK_UKM_CODE()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_DEP_CODE()).equals(Util.avoidNull(detail.getSWK_DEP_CODE()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_TRI_CODE()).equals(Util.avoidNull(detail.getSWK_TRI_CODE()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_KNR_CODE_1()).equals(Util.avoidNull(detail.getSWK_KNR_CODE_1()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_KNR_CODE_2()).equals(Util.avoidNull(detail.getSWK_KNR_CODE_2()));
            isEquals &= Util.avoidNull(hasDetail.getSWK_KNR_CODE_3()).equals(Util.avoidNull(detail.getSWK_KNR_CODE_3()));

            // 一致した場合は削除
            if (isEquals) {
                // Only the first matching detail is removed before returning, so of several
                // details with identical compared columns one survives per call; amounts and row
                // numbers are not compared. If nothing matches, details is left unchanged.
                details.remove(hasDetail);
                return;
            }
        }

    }

    /**
     * Keys the new detail by this slip's company code, number and date and copies the DEN_SYU,
     * DATA, UPD, KSN and ADJ values from the header at call time; header values changed after this
     * call are not reflected in details already created.
     */
    @Override
    public PC_SWK_DTL createDetail() {

        PC_SWK_DTL dtl = new PC_SWK_DTL();

        dtl.setKAI_CODE(getCompanyCode());
        dtl.setSWK_DEN_NO(getSlipNo());
        dtl.setSWK_DEN_DATE(getSlipDate());
        dtl.setDEN_SYU_CODE(header.getSWK_DEN_SYU());
        dtl.setSWK_DATA_KBN(header.getSWK_DATA_KBN());
        dtl.setSWK_UPD_KBN(header.getSWK_UPD_KBN());
        dtl.setSWK_KSN_KBN(header.getSWK_KSN_KBN());
        dtl.setSWK_ADJ_KBN(header.getSWK_ADJ_KBN());

        return dtl;
    }

    /**
     * 行番号を取得(PC発生明細に登録する次の行番号)
     *
     * @param slip
     * @return 行番号
     * @throws TException
     */
    public int setWorksheetRowNo(PcSlip slip) throws TException {
        // Takes company, date and number from the slip argument, not from this instance, and opens
        // its own connection, which the finally block closes on both success and failure.
        Connection conn = DBUtil.getConnection();
        // Starts at 1 so the result stays 1 if the query returns no row at all.
        int rowno = 1;
        try {
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT");
            // NVL covers the empty case: MAX over no rows is null and null+1 stays null, so 1 is
            // returned; with stored rows 1 to 3 the result is 4.
            sql.add("\tNVL(MAX(SWK_GYO_NO)+1,1) GYO_NO");
            sql.add("FROM");
            sql.add("\tPC_SWK_DTL");
            sql.add("WHERE");
            sql.add("\tKAI_CODE = ? ", slip.getCompanyCode());
            sql.add("AND ");
            sql.add("\tSWK_DEN_DATE = ?", slip.getSlipDate());
            sql.add("AND ");
            sql.add("\tSWK_DEN_NO = ?", slip.getSlipNo());

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // The aggregate yields a single row; the loop simply reads GYO_NO from it.
            while (rs.next()) {
                rowno = rs.getInt("GYO_NO");
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return rowno;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, SQL or otherwise, is printed and rethrown wrapped in TException; the
            // connection is still closed by the finally block.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }
}
