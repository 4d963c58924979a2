package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.CompanySegmentType;

public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/**
	 * Next SEQ for an error row. It starts at 1 and advances only when a new key is met, so within
	 * one instance the numbers follow the order in which new segment codes appear.
	 */
	protected int	rowNum		= 1;
    /**
     * Error rows already written on this instance, keyed by segment and code, so each pair is
     * inserted only once across every row read.
     */
    protected Map<String, PC_ERR_DAT> erroMap = new TreeMap<String, PC_ERR_DAT>();

	/**
	 * Writes at most one W01124 error row per segment number and code for the current row. A null
	 * or empty code, or a type with no case here, writes nothing.
	 */
	protected void insertSegmentData(int segmentNo, Connection conn, CompanySegmentType type, ResultSet rs)
		throws SQLException, Exception {

        // For example, segment 2 with department "D01" gives the key "SEG2<>D01", so the same code
        // under another segment number is kept apart.
        String key = "SEG" + segmentNo + "<>";
		switch (type) {

			case DEPARTMENT:

                if (! Util.isNullOrEmpty(rs.getString("SWK_DEP_CODE"))) {
                    key += rs.getString("SWK_DEP_CODE");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("部門") + rs.getString("SWK_DEP_CODE") }));
                        // The insert runs before the map entry is stored. If it throws, the key
                        // stays unrecorded and a later row with the same code tries again, but
                        // rowNum has already advanced.
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}

				break;

			case CUSTOMER:
                if ( !Util.isNullOrEmpty(rs.getString("SWK_TRI_CODE"))) {
                    key = key + rs.getString("SWK_TRI_CODE");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("取引先") + rs.getString("SWK_TRI_CODE") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);

                    }
                }
				break;

			case MANAGEMENT1:

                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_1"))) {
                    key = key + rs.getString("SWK_KNR_CODE_1");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理1") + rs.getString("SWK_KNR_CODE_1") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
                }
				break;

			case MANAGEMENT2:

                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_2"))) {
                    key = key + rs.getString("SWK_KNR_CODE_2");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理2") + rs.getString("SWK_KNR_CODE_2") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
                }
				break;

			case MANAGEMENT3:
                if (!Util.isNullOrEmpty( rs.getString("SWK_KNR_CODE_3"))) {
                    key = key + rs.getString("SWK_KNR_CODE_3");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理3") + rs.getString("SWK_KNR_CODE_3") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
                }
				break;

			case MANAGEMENT4:

                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_4"))) {
                    key = key + rs.getString("SWK_KNR_CODE_4");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理4") + rs.getString("SWK_KNR_CODE_4") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}
				break;

			case MANAGEMENT5:

                if(!Util.isNullOrEmpty( rs.getString("SWK_KNR_CODE_5"))) {
                    key = key + rs.getString("SWK_KNR_CODE_5");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                    + getWord("管理5") + rs.getString("SWK_KNR_CODE_5") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}
				break;

			case MANAGEMENT6:
                if (!Util.isNullOrEmpty(rs.getString("SWK_KNR_CODE_6"))) {
                    key = key + rs.getString("SWK_KNR_CODE_6");
                    PC_ERR_DAT pcErrDat = erroMap.get(key);
                    if (pcErrDat == null) {
                        pcErrDat = makeErrDat(rs);
                        pcErrDat.setSEQ(rowNum++);
                        pcErrDat.setERR_TXT(getMessage("W01124", new Object[] {getWord("個別セグメント") + segmentNo
                                + getWord("管理6") + rs.getString("SWK_KNR_CODE_6") }));
                        insertCheckErrData(pcErrDat, conn);
                        erroMap.put(key, pcErrDat);
                    }
				}
				break;

         	default:
                break;
		}

	}

	/**
	 * Inserts one PC_ERR_DAT row. Values are bound in the same order as the column list, so a new
	 * column needs its placeholder at the same position.
	 */
	protected void insertCheckErrData(PC_ERR_DAT pcErrDat, Connection conn) throws Exception {

		// VCreator joins the fragments with a space instead of a line break.
		SQLCreator sql = new VCreator();

		sql.add("INSERT INTO PC_ERR_DAT( ");
		sql.add(" KAI_CODE ");
		sql.add(",DEP_CODE ");
		sql.add(",UKE_DATE ");
		sql.add(",SEQ      ");
		sql.add(",DEN_NO   ");
		sql.add(",ERR_TXT  ");
		sql.add(",INP_DATE ");
		sql.add(",UPD_DATE ");
		sql.add(",PRG_ID   ");
		sql.add(",USR_ID   ");
		sql.add(") VALUES ( ");
		sql.add(" ?,", pcErrDat.getKAI_CODE());
		sql.add(" ?,", pcErrDat.getDEP_CODE());
		sql.add(" ?,", pcErrDat.getUKE_DATE());
		sql.add(" ?,", pcErrDat.getSEQ());
		sql.add(" ?,", pcErrDat.getDEN_NO());
		sql.add(" ?,", pcErrDat.getERR_TXT());
		sql.add(" ?,", pcErrDat.getINP_DATE());
		sql.add(" ?,", pcErrDat.getUPD_DATE());
		sql.add(" ?,", pcErrDat.getPRG_ID());
		// The last placeholder has no trailing comma because the closing parenthesis follows.
		sql.add(" ?", pcErrDat.getUSR_ID());
		sql.add(")");

		// SQLを実行
		DBUtil.execute(conn, sql);

	}

    /**
     * Adds two select columns for one segment: the mapped code and the source code from swk. Every
     * fragment ends with a comma, so the caller must add another column after it. In group mode
     * the mapped code is taken raw, with no fallback and no alias. Otherwise it falls back to the
     * source code and is aliased HSN_KNR_CODE_n. Types with no case here add nothing.
     */
    protected void addSegmentCheckName(int SegmentNo, CompanySegmentType type, SQLCreator sql, boolean isGroup) {

        // テーブルエイリアス
        String tblName = "hsn" + Integer.toString(SegmentNo);

        switch (type) {

            case DEPARTMENT:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE  ,");
					sql.add(" swk.SWK_DEP_CODE, ");
                } else {
                    // For example, segment 3 of type DEPARTMENT gives "NVL(hsn3.HSN_KNR_CODE,
                    // swk.SWK_DEP_CODE) HSN_KNR_CODE_3, ". When the outer join finds no mapping,
                    // the source code is used.
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_DEP_CODE) HSN_KNR_CODE_" + SegmentNo + ", ");
					sql.add(" swk.SWK_DEP_CODE, ");
                }
                break;

            case CUSTOMER:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_TRI_CODE, ");
                } else {
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_TRI_CODE) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_TRI_CODE, ");
                }
                break;

            case MANAGEMENT1:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE,");
                    sql.add(" swk.SWK_KNR_CODE_1, ");
                } else {
                    sql.add("NVL(" + tblName+".HSN_KNR_CODE, swk.SWK_KNR_CODE_1) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_1, ");
                }
                break;

            case MANAGEMENT2:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_KNR_CODE_2, ");
                } else {
                    sql.add("NVL(" + tblName+".HSN_KNR_CODE, swk.SWK_KNR_CODE_2) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_2, ");
                }
                break;

            case MANAGEMENT3:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE,");
                    sql.add(" swk.SWK_KNR_CODE_3, ");
                } else {
                    sql.add("NVL(" + tblName+ ".HSN_KNR_CODE, swk.SWK_KNR_CODE_3) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_3, ");
                }
                break;

            case MANAGEMENT4:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_KNR_CODE_4, ");
                } else {
                    sql.add("NVL("+ tblName +".HSN_KNR_CODE, swk.SWK_KNR_CODE_4) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_4, ");
                }
                break;

            case MANAGEMENT5:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE ,");
                    sql.add(" swk.SWK_KNR_CODE_5, ");
                } else {
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_KNR_CODE_5) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_5, ");
                }
                break;

            case MANAGEMENT6:
                if (isGroup) {
                    sql.add(tblName + ".HSN_KNR_CODE,");
                    sql.add(" swk.SWK_KNR_CODE_6, ");
                } else {
                    sql.add("NVL(" + tblName + ".HSN_KNR_CODE, swk.SWK_KNR_CODE_6) HSN_KNR_CODE_"
                        + SegmentNo + ",");
                    sql.add(" swk.SWK_KNR_CODE_6, ");
                }
                break;
            default:
                break;
        }
    }

	/**
	 * Emits the same fallback expression with no alias and no trailing comma. NONE adds nothing,
	 * so use addSegmentColumn where a column must always appear.
	 */
	protected void addSegmentName(int SegmentNo, CompanySegmentType type, SQLCreator sql) {

		// テーブルエイリアス
		String tblName = "hsn" + Integer.toString(SegmentNo);

		switch (type) {

			case DEPARTMENT:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_DEP_CODE) ");
				break;
			case CUSTOMER:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_TRI_CODE) ");
				break;
			case MANAGEMENT1:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_1) ");
				break;
			case MANAGEMENT2:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_2) ");
				break;
			case MANAGEMENT3:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_3) ");
				break;
			case MANAGEMENT4:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_4) ");
				break;
			case MANAGEMENT5:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_5) ");
				break;
			case MANAGEMENT6:
				sql.add("     NVL(" + tblName + ".HSN_KNR_CODE,swk.SWK_KNR_CODE_6) ");
				break;
            default:
                break;
		}

	}

	/**
	 * NONE yields NULL so the select list still gets one column for this segment. This matters
	 * because addSegmentCondition adds no hsnN join for NONE.
	 */
	protected void addSegmentColumn(int SegmentNo, CompanySegmentType type, SQLCreator sql) {

		switch (type) {

			case NONE:
				sql.add("     NULL ");
				break;
			default:
				addSegmentName(SegmentNo, type, sql);
                break;
		}

	}

	/**
	 * Joins PC_HSN_MST under the alias "hsn" + SegmentNo, the same alias the column methods
	 * reference, so both must be called with the same segment number. The outer join keeps rows
	 * without a mapping and leaves HSN_KNR_CODE null for the NVL fallback.
	 */
	protected void addSegmentCondition(OtherSystemDataCondition condition, int SegmentNo, CompanySegmentType type,
		SQLCreator sql) {

		// No join is added for NONE, so no column emitted for NONE may reference hsnN.
		if (type.equals(CompanySegmentType.NONE)) {
			return;
		}

		// テーブルエイリアス
		String tblName = "hsn" + Integer.toString(SegmentNo);

		sql.add("  LEFT OUTER JOIN PC_HSN_MST " + tblName + "  ON " + tblName + ".KAI_CODE     = ? ",
			condition.getLoginCompanyCode());
		sql.add("                                 AND " + tblName + ".HSN_KAI_CODE = swk.KAI_CODE ");
		// KNR_KBN is bound to the segment number, so each segment joins only its own mapping rows.
		sql.add("                                 AND " + tblName + ".KNR_KBN      = ?  ", SegmentNo);

		switch (type) {

			case DEPARTMENT:
				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_DEP_CODE   ");
				break;
			case CUSTOMER:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_TRI_CODE   ");
				break;
			case MANAGEMENT1:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_1 ");
				break;
			case MANAGEMENT2:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_2 ");
				break;
			case MANAGEMENT3:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_3 ");
				break;
			case MANAGEMENT4:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_4 ");
				break;
			case MANAGEMENT5:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_5 ");
				break;
			case MANAGEMENT6:

				sql.add("                                 AND " + tblName + ".HSN_SGM_CODE  = swk.SWK_KNR_CODE_6 ");
				break;
            default:
                break;
		}

	}

	/**
	 * SQL生成クラス<BR>
	 * 改行を入れない
	 */
	class VCreator extends SQLCreator {

		/**
		 * A space replaces the line break, so the generated statement comes out on one line.
		 */
		public VCreator() {
			crlf = " ";
		}
	}

}
