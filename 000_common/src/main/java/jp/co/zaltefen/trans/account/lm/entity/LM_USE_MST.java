/*
 * Holds one row's worth of values for the table named in TABLE. It is a plain mutable bean that
 * extends TransferBase with its own fields and accessors only. Each instance field has a get/set
 * pair that returns or stores the value unchanged, with no validation, conversion or cross-field
 * check, so any consistency between fields is up to the code that fills the object. The fields
 * fall into a GRP_ set and a USE_ set that share most suffixes, plus the unprefixed KAI_CODE,
 * PRG_ID, USR_ID, INP_DATE and UPD_DATE. String and Date fields start as null and int fields start
 * as 0 until something assigns them.
 */
package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of LM_USE_MST.
 */
public class LM_USE_MST extends TransferBase {

	/** table */
	public static final String TABLE = "LM_USE_MST";

	/** GRP_ACCRUED_HKM_CODE */
	protected String GRP_ACCRUED_HKM_CODE;

	/** GRP_ACCRUED_KMK_CODE */
	protected String GRP_ACCRUED_KMK_CODE;

	/** GRP_ACCRUED_UKM_CODE */
	protected String GRP_ACCRUED_UKM_CODE;

	/** GRP_AIT_HKM_CODE */
	protected String GRP_AIT_HKM_CODE;

	/** GRP_AIT_KMK_CODE */
	protected String GRP_AIT_KMK_CODE;

	/** GRP_AIT_KMK_KBN */
	protected int GRP_AIT_KMK_KBN;

	/** GRP_AIT_UKM_CODE */
	protected String GRP_AIT_UKM_CODE;

	/** GRP_CLOSE_TAX_DUE_CODE */
	protected String GRP_CLOSE_TAX_DUE_CODE;

	/** GRP_CLOSE_TAX_EARN_CODE */
	protected String GRP_CLOSE_TAX_EARN_CODE;

	/** GRP_DEFERRED_HKM_CODE */
	protected String GRP_DEFERRED_HKM_CODE;

	/** GRP_DEFERRED_KMK_CODE */
	protected String GRP_DEFERRED_KMK_CODE;

	/** GRP_DEFERRED_UKM_CODE */
	protected String GRP_DEFERRED_UKM_CODE;

	/** GRP_INTEREST_DUE_HKM_CODE */
	protected String GRP_INTEREST_DUE_HKM_CODE;

	/** GRP_INTEREST_DUE_KMK_CODE */
	protected String GRP_INTEREST_DUE_KMK_CODE;

	/** GRP_INTEREST_DUE_UKM_CODE */
	protected String GRP_INTEREST_DUE_UKM_CODE;

	/** GRP_INTEREST_EARN_HKM_CODE */
	protected String GRP_INTEREST_EARN_HKM_CODE;

	/** GRP_INTEREST_EARN_KMK_CODE */
	protected String GRP_INTEREST_EARN_KMK_CODE;

	/** GRP_INTEREST_EARN_UKM_CODE */
	protected String GRP_INTEREST_EARN_UKM_CODE;

	/** GRP_KAI_CODE */
	protected String GRP_KAI_CODE;

	/** GRP_KN_KBN */
	protected int GRP_KN_KBN;

	/** GRP_LMH_BMN_CODE */
	protected String GRP_LMH_BMN_CODE;

	/** GRP_LMH_KOZA_CODE */
	protected String GRP_LMH_KOZA_CODE;

	/** GRP_LMH_TRI_CODE */
	protected String GRP_LMH_TRI_CODE;

	/** GRP_LONG_HKM_CODE */
	protected String GRP_LONG_HKM_CODE;

	/** GRP_LONG_KMK_CODE */
	protected String GRP_LONG_KMK_CODE;

	/** GRP_LONG_SHORT_HKM_CODE */
	protected String GRP_LONG_SHORT_HKM_CODE;

	/** GRP_LONG_SHORT_KMK_CODE */
	protected String GRP_LONG_SHORT_KMK_CODE;

	/** GRP_LONG_SHORT_UKM_CODE */
	protected String GRP_LONG_SHORT_UKM_CODE;

	/** GRP_LONG_UKM_CODE */
	protected String GRP_LONG_UKM_CODE;

	/** GRP_PREPAID_HKM_CODE */
	protected String GRP_PREPAID_HKM_CODE;

	/** GRP_PREPAID_KMK_CODE */
	protected String GRP_PREPAID_KMK_CODE;

	/** GRP_PREPAID_UKM_CODE */
	protected String GRP_PREPAID_UKM_CODE;

	/** GRP_RECEIVABLE_HKM_CODE */
	protected String GRP_RECEIVABLE_HKM_CODE;

	/** GRP_RECEIVABLE_KMK_CODE */
	protected String GRP_RECEIVABLE_KMK_CODE;

	/** GRP_RECEIVABLE_UKM_CODE */
	protected String GRP_RECEIVABLE_UKM_CODE;

	/** GRP_REP_AIT_HKM_CODE */
	protected String GRP_REP_AIT_HKM_CODE;

	/** GRP_REP_AIT_KMK_CODE */
	protected String GRP_REP_AIT_KMK_CODE;

	/** GRP_REP_AIT_KMK_KBN */
	protected int GRP_REP_AIT_KMK_KBN;

	/** GRP_REP_AIT_UKM_CODE */
	protected String GRP_REP_AIT_UKM_CODE;

	/** GRP_SHORT_HKM_CODE */
	protected String GRP_SHORT_HKM_CODE;

	/** GRP_SHORT_KMK_CODE */
	protected String GRP_SHORT_KMK_CODE;

	/** GRP_SHORT_UKM_CODE */
	protected String GRP_SHORT_UKM_CODE;

	/** GRP_TAX_DUE_CODE */
	protected String GRP_TAX_DUE_CODE;

	/** GRP_TAX_EARN_CODE */
	protected String GRP_TAX_EARN_CODE;

	/** INP_DATE */
	protected Date INP_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** PRG_ID */
	protected String PRG_ID;

	/** UPD_DATE */
	protected Date UPD_DATE;

	/** USE_ACCRUED_HKM_CODE */
	protected String USE_ACCRUED_HKM_CODE;

	/** USE_ACCRUED_KMK_CODE */
	protected String USE_ACCRUED_KMK_CODE;

	/** USE_ACCRUED_UKM_CODE */
	protected String USE_ACCRUED_UKM_CODE;

	/** USE_AIT_HKM_CODE */
	protected String USE_AIT_HKM_CODE;

	/** USE_AIT_KMK_CODE */
	protected String USE_AIT_KMK_CODE;

	/** USE_AIT_KMK_KBN */
	protected int USE_AIT_KMK_KBN;

	/** USE_AIT_UKM_CODE */
	protected String USE_AIT_UKM_CODE;

	/** USE_CLOSE_TAX_DUE_CODE */
	protected String USE_CLOSE_TAX_DUE_CODE;

	/** USE_CLOSE_TAX_EARN_CODE */
	protected String USE_CLOSE_TAX_EARN_CODE;

	/** USE_CODE */
	protected String USE_CODE;

	/** USE_CONTRACT_KBN */
	protected int USE_CONTRACT_KBN;

	/** USE_DEFERRED_HKM_CODE */
	protected String USE_DEFERRED_HKM_CODE;

	/** USE_DEFERRED_KMK_CODE */
	protected String USE_DEFERRED_KMK_CODE;

	/** USE_DEFERRED_UKM_CODE */
	protected String USE_DEFERRED_UKM_CODE;

	/** USE_GROUP_KBN */
	protected int USE_GROUP_KBN;

	/** USE_INTEREST_DUE_HKM_CODE */
	protected String USE_INTEREST_DUE_HKM_CODE;

	/** USE_INTEREST_DUE_KMK_CODE */
	protected String USE_INTEREST_DUE_KMK_CODE;

	/** USE_INTEREST_DUE_UKM_CODE */
	protected String USE_INTEREST_DUE_UKM_CODE;

	/** USE_INTEREST_EARN_HKM_CODE */
	protected String USE_INTEREST_EARN_HKM_CODE;

	/** USE_INTEREST_EARN_KMK_CODE */
	protected String USE_INTEREST_EARN_KMK_CODE;

	/** USE_INTEREST_EARN_UKM_CODE */
	protected String USE_INTEREST_EARN_UKM_CODE;

	/** USE_LONG_HKM_CODE */
	protected String USE_LONG_HKM_CODE;

	/** USE_LONG_KMK_CODE */
	protected String USE_LONG_KMK_CODE;

	/** USE_LONG_SHORT_HKM_CODE */
	protected String USE_LONG_SHORT_HKM_CODE;

	/** USE_LONG_SHORT_KMK_CODE */
	protected String USE_LONG_SHORT_KMK_CODE;

	/** USE_LONG_SHORT_UKM_CODE */
	protected String USE_LONG_SHORT_UKM_CODE;

	/** USE_LONG_UKM_CODE */
	protected String USE_LONG_UKM_CODE;

	/** USE_NAME */
	protected String USE_NAME;

	/** USE_NAME_K */
	protected String USE_NAME_K;

	/** USE_NAME_S */
	protected String USE_NAME_S;

	/** USE_PREPAID_HKM_CODE */
	protected String USE_PREPAID_HKM_CODE;

	/** USE_PREPAID_KMK_CODE */
	protected String USE_PREPAID_KMK_CODE;

	/** USE_PREPAID_UKM_CODE */
	protected String USE_PREPAID_UKM_CODE;

	/** USE_RECEIVABLE_HKM_CODE */
	protected String USE_RECEIVABLE_HKM_CODE;

	/** USE_RECEIVABLE_KMK_CODE */
	protected String USE_RECEIVABLE_KMK_CODE;

	/** USE_RECEIVABLE_UKM_CODE */
	protected String USE_RECEIVABLE_UKM_CODE;

	/** USE_REP_AIT_HKM_CODE */
	protected String USE_REP_AIT_HKM_CODE;

	/** USE_REP_AIT_KMK_CODE */
	protected String USE_REP_AIT_KMK_CODE;

	/** USE_REP_AIT_KMK_KBN */
	protected int USE_REP_AIT_KMK_KBN;

	/** USE_REP_AIT_UKM_CODE */
	protected String USE_REP_AIT_UKM_CODE;

	/** USE_SHORT_HKM_CODE */
	protected String USE_SHORT_HKM_CODE;

	/** USE_SHORT_KMK_CODE */
	protected String USE_SHORT_KMK_CODE;

	/** USE_SHORT_UKM_CODE */
	protected String USE_SHORT_UKM_CODE;

	/** USE_TAX_DUE_CODE */
	protected String USE_TAX_DUE_CODE;

	/** USE_TAX_EARN_CODE */
	protected String USE_TAX_EARN_CODE;

	/** USR_ID */
	protected String USR_ID;

	/** @return GRP_ACCRUED_HKM_CODE */
	public String getGRP_ACCRUED_HKM_CODE() {
		// Returns null until a setter runs, or until code in a subclass or the same package
		// assigns the protected field directly. Callers that build keys or compare codes from this
		// value must handle null themselves.
		return GRP_ACCRUED_HKM_CODE;
	}

	/** @param GRP_ACCRUED_HKM_CODE GRP_ACCRUED_HKM_CODE */
	public void setGRP_ACCRUED_HKM_CODE(String GRP_ACCRUED_HKM_CODE) {
		// Stores the argument as given, null included, with no trimming, padding or length check.
		// The ACCRUED HKM, KMK and UKM codes are set one field at a time, so nothing here keeps
		// the three consistent with each other.
		this.GRP_ACCRUED_HKM_CODE = GRP_ACCRUED_HKM_CODE;
	}

	/** @return GRP_ACCRUED_KMK_CODE */
	public String getGRP_ACCRUED_KMK_CODE() {
		// Reads the same field the setter below writes. There is no cached or derived copy, so the
		// result always reflects the latest assignment, whether it came through the setter or a
		// direct write to the protected field.
		return GRP_ACCRUED_KMK_CODE;
	}

	/** @param GRP_ACCRUED_KMK_CODE GRP_ACCRUED_KMK_CODE */
	public void setGRP_ACCRUED_KMK_CODE(String GRP_ACCRUED_KMK_CODE) {
		// A later call simply overwrites the earlier value. Setting GRP_ACCRUED_KMK_CODE leaves
		// USE_ACCRUED_KMK_CODE untouched, because the GRP_ and USE_ fields share a suffix but are
		// never linked by this class.
		this.GRP_ACCRUED_KMK_CODE = GRP_ACCRUED_KMK_CODE;
	}

	/** @return GRP_ACCRUED_UKM_CODE */
	public String getGRP_ACCRUED_UKM_CODE() {
		// Last of the ACCRUED trio under the GRP_ prefix. It can be null while its HKM and KMK
		// siblings are filled, since each is read and written independently.
		return GRP_ACCRUED_UKM_CODE;
	}

	/** @param GRP_ACCRUED_UKM_CODE GRP_ACCRUED_UKM_CODE */
	public void setGRP_ACCRUED_UKM_CODE(String GRP_ACCRUED_UKM_CODE) {
		this.GRP_ACCRUED_UKM_CODE = GRP_ACCRUED_UKM_CODE;
	}

	/** @return GRP_AIT_HKM_CODE */
	public String getGRP_AIT_HKM_CODE() {
		// First of the AIT fields, which, unlike the ACCRUED group, add a fourth member,
		// GRP_AIT_KMK_KBN, an int kept next to the three String codes.
		return GRP_AIT_HKM_CODE;
	}

	/** @param GRP_AIT_HKM_CODE GRP_AIT_HKM_CODE */
	public void setGRP_AIT_HKM_CODE(String GRP_AIT_HKM_CODE) {
		this.GRP_AIT_HKM_CODE = GRP_AIT_HKM_CODE;
	}

	/** @return GRP_AIT_KMK_CODE */
	public String getGRP_AIT_KMK_CODE() {
		// Returns the stored String reference unchanged. An empty string set earlier comes back as
		// empty, not as null, because no normalisation happens on either side.
		return GRP_AIT_KMK_CODE;
	}

	/** @param GRP_AIT_KMK_CODE GRP_AIT_KMK_CODE */
	public void setGRP_AIT_KMK_CODE(String GRP_AIT_KMK_CODE) {
		this.GRP_AIT_KMK_CODE = GRP_AIT_KMK_CODE;
	}

	/** @return GRP_AIT_KMK_KBN */
	public int getGRP_AIT_KMK_KBN() {
		// The field is a primitive int, so a value never set and an explicit 0 both read back as
		// 0. Code that must tell "not assigned" from zero cannot do it through this getter.
		return GRP_AIT_KMK_KBN;
	}

	/** @param GRP_AIT_KMK_KBN GRP_AIT_KMK_KBN */
	public void setGRP_AIT_KMK_KBN(int GRP_AIT_KMK_KBN) {
		// Any int is accepted, negative values included, and the range of meaningful values is not
		// enforced here. Among the GRP_ fields, only the AIT and REP_AIT groups carry a KMK_KBN
		// next to their HKM, KMK and UKM codes.
		this.GRP_AIT_KMK_KBN = GRP_AIT_KMK_KBN;
	}

	/** @return GRP_AIT_UKM_CODE */
	public String getGRP_AIT_UKM_CODE() {
		// Completes the AIT group. Like its siblings it is independent of GRP_AIT_KMK_KBN, so
		// changing the int does not clear or alter this code.
		return GRP_AIT_UKM_CODE;
	}

	/** @param GRP_AIT_UKM_CODE GRP_AIT_UKM_CODE */
	public void setGRP_AIT_UKM_CODE(String GRP_AIT_UKM_CODE) {
		this.GRP_AIT_UKM_CODE = GRP_AIT_UKM_CODE;
	}

	/** @return GRP_CLOSE_TAX_DUE_CODE */
	public String getGRP_CLOSE_TAX_DUE_CODE() {
		// Single code with no HKM, KMK or UKM siblings, unlike ACCRUED or DEFERRED.
		// USE_CLOSE_TAX_DUE_CODE is the matching field under the USE_ prefix, and the two are set
		// separately.
		return GRP_CLOSE_TAX_DUE_CODE;
	}

	/** @param GRP_CLOSE_TAX_DUE_CODE GRP_CLOSE_TAX_DUE_CODE */
	public void setGRP_CLOSE_TAX_DUE_CODE(String GRP_CLOSE_TAX_DUE_CODE) {
		this.GRP_CLOSE_TAX_DUE_CODE = GRP_CLOSE_TAX_DUE_CODE;
	}

	/** @return GRP_CLOSE_TAX_EARN_CODE */
	public String getGRP_CLOSE_TAX_EARN_CODE() {
		// Pairs by name with GRP_CLOSE_TAX_DUE_CODE, but neither field is derived from the other.
		// Each holds whatever was last assigned, null by default.
		return GRP_CLOSE_TAX_EARN_CODE;
	}

	/** @param GRP_CLOSE_TAX_EARN_CODE GRP_CLOSE_TAX_EARN_CODE */
	public void setGRP_CLOSE_TAX_EARN_CODE(String GRP_CLOSE_TAX_EARN_CODE) {
		this.GRP_CLOSE_TAX_EARN_CODE = GRP_CLOSE_TAX_EARN_CODE;
	}

	/** @return GRP_DEFERRED_HKM_CODE */
	public String getGRP_DEFERRED_HKM_CODE() {
		// The DEFERRED fields follow the same HKM, KMK and UKM trio layout as ACCRUED, each read
		// back exactly as stored.
		return GRP_DEFERRED_HKM_CODE;
	}

	/** @param GRP_DEFERRED_HKM_CODE GRP_DEFERRED_HKM_CODE */
	public void setGRP_DEFERRED_HKM_CODE(String GRP_DEFERRED_HKM_CODE) {
		this.GRP_DEFERRED_HKM_CODE = GRP_DEFERRED_HKM_CODE;
	}

	/** @return GRP_DEFERRED_KMK_CODE */
	public String getGRP_DEFERRED_KMK_CODE() {
		// Plain field read with no fallback. If this is null, the getter does not substitute the
		// USE_ counterpart or any default.
		return GRP_DEFERRED_KMK_CODE;
	}

	/** @param GRP_DEFERRED_KMK_CODE GRP_DEFERRED_KMK_CODE */
	public void setGRP_DEFERRED_KMK_CODE(String GRP_DEFERRED_KMK_CODE) {
		this.GRP_DEFERRED_KMK_CODE = GRP_DEFERRED_KMK_CODE;
	}

	/** @return GRP_DEFERRED_UKM_CODE */
	public String getGRP_DEFERRED_UKM_CODE() {
		return GRP_DEFERRED_UKM_CODE;
	}

	/** @param GRP_DEFERRED_UKM_CODE GRP_DEFERRED_UKM_CODE */
	public void setGRP_DEFERRED_UKM_CODE(String GRP_DEFERRED_UKM_CODE) {
		this.GRP_DEFERRED_UKM_CODE = GRP_DEFERRED_UKM_CODE;
	}

	/** @return GRP_INTEREST_DUE_HKM_CODE */
	public String getGRP_INTEREST_DUE_HKM_CODE() {
		// The INTEREST_DUE trio mirrors INTEREST_EARN below. The DUE and EARN fields are distinct,
		// and assigning one set leaves the other as it was.
		return GRP_INTEREST_DUE_HKM_CODE;
	}

	/** @param GRP_INTEREST_DUE_HKM_CODE GRP_INTEREST_DUE_HKM_CODE */
	public void setGRP_INTEREST_DUE_HKM_CODE(String GRP_INTEREST_DUE_HKM_CODE) {
		this.GRP_INTEREST_DUE_HKM_CODE = GRP_INTEREST_DUE_HKM_CODE;
	}

	/** @return GRP_INTEREST_DUE_KMK_CODE */
	public String getGRP_INTEREST_DUE_KMK_CODE() {
		return GRP_INTEREST_DUE_KMK_CODE;
	}

	/** @param GRP_INTEREST_DUE_KMK_CODE GRP_INTEREST_DUE_KMK_CODE */
	public void setGRP_INTEREST_DUE_KMK_CODE(String GRP_INTEREST_DUE_KMK_CODE) {
		this.GRP_INTEREST_DUE_KMK_CODE = GRP_INTEREST_DUE_KMK_CODE;
	}

	/** @return GRP_INTEREST_DUE_UKM_CODE */
	public String getGRP_INTEREST_DUE_UKM_CODE() {
		return GRP_INTEREST_DUE_UKM_CODE;
	}

	/** @param GRP_INTEREST_DUE_UKM_CODE GRP_INTEREST_DUE_UKM_CODE */
	public void setGRP_INTEREST_DUE_UKM_CODE(String GRP_INTEREST_DUE_UKM_CODE) {
		this.GRP_INTEREST_DUE_UKM_CODE = GRP_INTEREST_DUE_UKM_CODE;
	}

	/** @return GRP_INTEREST_EARN_HKM_CODE */
	public String getGRP_INTEREST_EARN_HKM_CODE() {
		// First of the INTEREST_EARN trio. Its value is independent of the INTEREST_DUE fields
		// above, even when both are meant to be filled together.
		return GRP_INTEREST_EARN_HKM_CODE;
	}

	/** @param GRP_INTEREST_EARN_HKM_CODE GRP_INTEREST_EARN_HKM_CODE */
	public void setGRP_INTEREST_EARN_HKM_CODE(String GRP_INTEREST_EARN_HKM_CODE) {
		this.GRP_INTEREST_EARN_HKM_CODE = GRP_INTEREST_EARN_HKM_CODE;
	}

	/** @return GRP_INTEREST_EARN_KMK_CODE */
	public String getGRP_INTEREST_EARN_KMK_CODE() {
		return GRP_INTEREST_EARN_KMK_CODE;
	}

	/** @param GRP_INTEREST_EARN_KMK_CODE GRP_INTEREST_EARN_KMK_CODE */
	public void setGRP_INTEREST_EARN_KMK_CODE(String GRP_INTEREST_EARN_KMK_CODE) {
		this.GRP_INTEREST_EARN_KMK_CODE = GRP_INTEREST_EARN_KMK_CODE;
	}

	/** @return GRP_INTEREST_EARN_UKM_CODE */
	public String getGRP_INTEREST_EARN_UKM_CODE() {
		return GRP_INTEREST_EARN_UKM_CODE;
	}

	/** @param GRP_INTEREST_EARN_UKM_CODE GRP_INTEREST_EARN_UKM_CODE */
	public void setGRP_INTEREST_EARN_UKM_CODE(String GRP_INTEREST_EARN_UKM_CODE) {
		this.GRP_INTEREST_EARN_UKM_CODE = GRP_INTEREST_EARN_UKM_CODE;
	}

	/** @return GRP_KAI_CODE */
	public String getGRP_KAI_CODE() {
		// Distinct from the unprefixed KAI_CODE. The class never copies one into the other, so a
		// caller that needs both must set both.
		return GRP_KAI_CODE;
	}

	/** @param GRP_KAI_CODE GRP_KAI_CODE */
	public void setGRP_KAI_CODE(String GRP_KAI_CODE) {
		this.GRP_KAI_CODE = GRP_KAI_CODE;
	}

	/** @return GRP_KN_KBN */
	public int getGRP_KN_KBN() {
		// Primitive int defaulting to 0. GRP_KN_KBN has no USE_ counterpart, so it is one of the
		// fields that exist only under the GRP_ prefix.
		return GRP_KN_KBN;
	}

	/** @param GRP_KN_KBN GRP_KN_KBN */
	public void setGRP_KN_KBN(int GRP_KN_KBN) {
		// Accepts any int without a range check. Callers that give particular numbers meaning must
		// validate them before or after this call, not rely on the bean to do it.
		this.GRP_KN_KBN = GRP_KN_KBN;
	}

	/** @return GRP_LMH_BMN_CODE */
	public String getGRP_LMH_BMN_CODE() {
		// GRP_LMH_BMN_CODE, GRP_LMH_KOZA_CODE and GRP_LMH_TRI_CODE exist only under GRP_, with no
		// USE_LMH_ fields anywhere in this class.
		return GRP_LMH_BMN_CODE;
	}

	/** @param GRP_LMH_BMN_CODE GRP_LMH_BMN_CODE */
	public void setGRP_LMH_BMN_CODE(String GRP_LMH_BMN_CODE) {
		this.GRP_LMH_BMN_CODE = GRP_LMH_BMN_CODE;
	}

	/** @return GRP_LMH_KOZA_CODE */
	public String getGRP_LMH_KOZA_CODE() {
		// Returns the stored reference or null. Nothing ties this code to GRP_LMH_BMN_CODE or
		// GRP_LMH_TRI_CODE.
		return GRP_LMH_KOZA_CODE;
	}

	/** @param GRP_LMH_KOZA_CODE GRP_LMH_KOZA_CODE */
	public void setGRP_LMH_KOZA_CODE(String GRP_LMH_KOZA_CODE) {
		this.GRP_LMH_KOZA_CODE = GRP_LMH_KOZA_CODE;
	}

	/** @return GRP_LMH_TRI_CODE */
	public String getGRP_LMH_TRI_CODE() {
		// Last of the three LMH codes. It has the same null default and no checks, like every
		// other String field here.
		return GRP_LMH_TRI_CODE;
	}

	/** @param GRP_LMH_TRI_CODE GRP_LMH_TRI_CODE */
	public void setGRP_LMH_TRI_CODE(String GRP_LMH_TRI_CODE) {
		this.GRP_LMH_TRI_CODE = GRP_LMH_TRI_CODE;
	}

	/** @return GRP_LONG_HKM_CODE */
	public String getGRP_LONG_HKM_CODE() {
		// GRP_LONG_* and GRP_LONG_SHORT_* are separate field sets. Sharing the LONG prefix does
		// not make either derived from the other, and each must be set explicitly.
		return GRP_LONG_HKM_CODE;
	}

	/** @param GRP_LONG_HKM_CODE GRP_LONG_HKM_CODE */
	public void setGRP_LONG_HKM_CODE(String GRP_LONG_HKM_CODE) {
		this.GRP_LONG_HKM_CODE = GRP_LONG_HKM_CODE;
	}

	/** @return GRP_LONG_KMK_CODE */
	public String getGRP_LONG_KMK_CODE() {
		return GRP_LONG_KMK_CODE;
	}

	/** @param GRP_LONG_KMK_CODE GRP_LONG_KMK_CODE */
	public void setGRP_LONG_KMK_CODE(String GRP_LONG_KMK_CODE) {
		// Overwrites only GRP_LONG_KMK_CODE. The SHORT and LONG_SHORT KMK codes keep their own
		// values.
		this.GRP_LONG_KMK_CODE = GRP_LONG_KMK_CODE;
	}

	/** @return GRP_LONG_SHORT_HKM_CODE */
	public String getGRP_LONG_SHORT_HKM_CODE() {
		// First of the LONG_SHORT trio, read straight from its own field. It is not built from the
		// LONG and SHORT values.
		return GRP_LONG_SHORT_HKM_CODE;
	}

	/** @param GRP_LONG_SHORT_HKM_CODE GRP_LONG_SHORT_HKM_CODE */
	public void setGRP_LONG_SHORT_HKM_CODE(String GRP_LONG_SHORT_HKM_CODE) {
		this.GRP_LONG_SHORT_HKM_CODE = GRP_LONG_SHORT_HKM_CODE;
	}

	/** @return GRP_LONG_SHORT_KMK_CODE */
	public String getGRP_LONG_SHORT_KMK_CODE() {
		return GRP_LONG_SHORT_KMK_CODE;
	}

	/** @param GRP_LONG_SHORT_KMK_CODE GRP_LONG_SHORT_KMK_CODE */
	public void setGRP_LONG_SHORT_KMK_CODE(String GRP_LONG_SHORT_KMK_CODE) {
		this.GRP_LONG_SHORT_KMK_CODE = GRP_LONG_SHORT_KMK_CODE;
	}

	/** @return GRP_LONG_SHORT_UKM_CODE */
	public String getGRP_LONG_SHORT_UKM_CODE() {
		return GRP_LONG_SHORT_UKM_CODE;
	}

	/** @param GRP_LONG_SHORT_UKM_CODE GRP_LONG_SHORT_UKM_CODE */
	public void setGRP_LONG_SHORT_UKM_CODE(String GRP_LONG_SHORT_UKM_CODE) {
		this.GRP_LONG_SHORT_UKM_CODE = GRP_LONG_SHORT_UKM_CODE;
	}

	/** @return GRP_LONG_UKM_CODE */
	public String getGRP_LONG_UKM_CODE() {
		// Closes the GRP_LONG trio, whose members are declared apart from one another because
		// fields are ordered alphabetically rather than by group.
		return GRP_LONG_UKM_CODE;
	}

	/** @param GRP_LONG_UKM_CODE GRP_LONG_UKM_CODE */
	public void setGRP_LONG_UKM_CODE(String GRP_LONG_UKM_CODE) {
		this.GRP_LONG_UKM_CODE = GRP_LONG_UKM_CODE;
	}

	/** @return GRP_PREPAID_HKM_CODE */
	public String getGRP_PREPAID_HKM_CODE() {
		// The PREPAID trio follows the same three-code pattern, and its USE_PREPAID_* counterparts
		// are separate fields.
		return GRP_PREPAID_HKM_CODE;
	}

	/** @param GRP_PREPAID_HKM_CODE GRP_PREPAID_HKM_CODE */
	public void setGRP_PREPAID_HKM_CODE(String GRP_PREPAID_HKM_CODE) {
		this.GRP_PREPAID_HKM_CODE = GRP_PREPAID_HKM_CODE;
	}

	/** @return GRP_PREPAID_KMK_CODE */
	public String getGRP_PREPAID_KMK_CODE() {
		return GRP_PREPAID_KMK_CODE;
	}

	/** @param GRP_PREPAID_KMK_CODE GRP_PREPAID_KMK_CODE */
	public void setGRP_PREPAID_KMK_CODE(String GRP_PREPAID_KMK_CODE) {
		this.GRP_PREPAID_KMK_CODE = GRP_PREPAID_KMK_CODE;
	}

	/** @return GRP_PREPAID_UKM_CODE */
	public String getGRP_PREPAID_UKM_CODE() {
		return GRP_PREPAID_UKM_CODE;
	}

	/** @param GRP_PREPAID_UKM_CODE GRP_PREPAID_UKM_CODE */
	public void setGRP_PREPAID_UKM_CODE(String GRP_PREPAID_UKM_CODE) {
		this.GRP_PREPAID_UKM_CODE = GRP_PREPAID_UKM_CODE;
	}

	/** @return GRP_RECEIVABLE_HKM_CODE */
	public String getGRP_RECEIVABLE_HKM_CODE() {
		// First of the RECEIVABLE codes. A null here means no assignment has happened, since the
		// bean has no other default.
		return GRP_RECEIVABLE_HKM_CODE;
	}

	/** @param GRP_RECEIVABLE_HKM_CODE GRP_RECEIVABLE_HKM_CODE */
	public void setGRP_RECEIVABLE_HKM_CODE(String GRP_RECEIVABLE_HKM_CODE) {
		this.GRP_RECEIVABLE_HKM_CODE = GRP_RECEIVABLE_HKM_CODE;
	}

	/** @return GRP_RECEIVABLE_KMK_CODE */
	public String getGRP_RECEIVABLE_KMK_CODE() {
		return GRP_RECEIVABLE_KMK_CODE;
	}

	/** @param GRP_RECEIVABLE_KMK_CODE GRP_RECEIVABLE_KMK_CODE */
	public void setGRP_RECEIVABLE_KMK_CODE(String GRP_RECEIVABLE_KMK_CODE) {
		this.GRP_RECEIVABLE_KMK_CODE = GRP_RECEIVABLE_KMK_CODE;
	}

	/** @return GRP_RECEIVABLE_UKM_CODE */
	public String getGRP_RECEIVABLE_UKM_CODE() {
		return GRP_RECEIVABLE_UKM_CODE;
	}

	/** @param GRP_RECEIVABLE_UKM_CODE GRP_RECEIVABLE_UKM_CODE */
	public void setGRP_RECEIVABLE_UKM_CODE(String GRP_RECEIVABLE_UKM_CODE) {
		this.GRP_RECEIVABLE_UKM_CODE = GRP_RECEIVABLE_UKM_CODE;
	}

	/** @return GRP_REP_AIT_HKM_CODE */
	public String getGRP_REP_AIT_HKM_CODE() {
		// The REP_AIT group has four fields under each prefix, three String codes plus
		// GRP_REP_AIT_KMK_KBN, matching the shape of the AIT group.
		return GRP_REP_AIT_HKM_CODE;
	}

	/** @param GRP_REP_AIT_HKM_CODE GRP_REP_AIT_HKM_CODE */
	public void setGRP_REP_AIT_HKM_CODE(String GRP_REP_AIT_HKM_CODE) {
		this.GRP_REP_AIT_HKM_CODE = GRP_REP_AIT_HKM_CODE;
	}

	/** @return GRP_REP_AIT_KMK_CODE */
	public String getGRP_REP_AIT_KMK_CODE() {
		return GRP_REP_AIT_KMK_CODE;
	}

	/** @param GRP_REP_AIT_KMK_CODE GRP_REP_AIT_KMK_CODE */
	public void setGRP_REP_AIT_KMK_CODE(String GRP_REP_AIT_KMK_CODE) {
		this.GRP_REP_AIT_KMK_CODE = GRP_REP_AIT_KMK_CODE;
	}

	/** @return GRP_REP_AIT_KMK_KBN */
	public int getGRP_REP_AIT_KMK_KBN() {
		// Primitive int, so an unset value reads as 0, the same as an explicit 0. It is
		// independent of GRP_AIT_KMK_KBN, despite the similar name.
		return GRP_REP_AIT_KMK_KBN;
	}

	/** @param GRP_REP_AIT_KMK_KBN GRP_REP_AIT_KMK_KBN */
	public void setGRP_REP_AIT_KMK_KBN(int GRP_REP_AIT_KMK_KBN) {
		// Stores the int as given. Setting it does not touch GRP_AIT_KMK_KBN or
		// USE_REP_AIT_KMK_KBN.
		this.GRP_REP_AIT_KMK_KBN = GRP_REP_AIT_KMK_KBN;
	}

	/** @return GRP_REP_AIT_UKM_CODE */
	public String getGRP_REP_AIT_UKM_CODE() {
		return GRP_REP_AIT_UKM_CODE;
	}

	/** @param GRP_REP_AIT_UKM_CODE GRP_REP_AIT_UKM_CODE */
	public void setGRP_REP_AIT_UKM_CODE(String GRP_REP_AIT_UKM_CODE) {
		this.GRP_REP_AIT_UKM_CODE = GRP_REP_AIT_UKM_CODE;
	}

	/** @return GRP_SHORT_HKM_CODE */
	public String getGRP_SHORT_HKM_CODE() {
		// First of the SHORT trio. Together with LONG and LONG_SHORT, it makes three independent
		// HKM, KMK and UKM sets.
		return GRP_SHORT_HKM_CODE;
	}

	/** @param GRP_SHORT_HKM_CODE GRP_SHORT_HKM_CODE */
	public void setGRP_SHORT_HKM_CODE(String GRP_SHORT_HKM_CODE) {
		this.GRP_SHORT_HKM_CODE = GRP_SHORT_HKM_CODE;
	}

	/** @return GRP_SHORT_KMK_CODE */
	public String getGRP_SHORT_KMK_CODE() {
		return GRP_SHORT_KMK_CODE;
	}

	/** @param GRP_SHORT_KMK_CODE GRP_SHORT_KMK_CODE */
	public void setGRP_SHORT_KMK_CODE(String GRP_SHORT_KMK_CODE) {
		this.GRP_SHORT_KMK_CODE = GRP_SHORT_KMK_CODE;
	}

	/** @return GRP_SHORT_UKM_CODE */
	public String getGRP_SHORT_UKM_CODE() {
		return GRP_SHORT_UKM_CODE;
	}

	/** @param GRP_SHORT_UKM_CODE GRP_SHORT_UKM_CODE */
	public void setGRP_SHORT_UKM_CODE(String GRP_SHORT_UKM_CODE) {
		this.GRP_SHORT_UKM_CODE = GRP_SHORT_UKM_CODE;
	}

	/** @return GRP_TAX_DUE_CODE */
	public String getGRP_TAX_DUE_CODE() {
		// Single tax code with no trio, like the CLOSE_TAX fields. It is separate from
		// GRP_CLOSE_TAX_DUE_CODE.
		return GRP_TAX_DUE_CODE;
	}

	/** @param GRP_TAX_DUE_CODE GRP_TAX_DUE_CODE */
	public void setGRP_TAX_DUE_CODE(String GRP_TAX_DUE_CODE) {
		this.GRP_TAX_DUE_CODE = GRP_TAX_DUE_CODE;
	}

	/** @return GRP_TAX_EARN_CODE */
	public String getGRP_TAX_EARN_CODE() {
		// Last GRP_ field. It is read back exactly as stored, null by default.
		return GRP_TAX_EARN_CODE;
	}

	/** @param GRP_TAX_EARN_CODE GRP_TAX_EARN_CODE */
	public void setGRP_TAX_EARN_CODE(String GRP_TAX_EARN_CODE) {
		this.GRP_TAX_EARN_CODE = GRP_TAX_EARN_CODE;
	}

	/** @return INP_DATE */
	public Date getINP_DATE() {
		// Returns the stored Date object itself, not a copy. A caller that mutates it, for example
		// with setTime, changes this object's INP_DATE as well.
		return INP_DATE;
	}

	/** @param INP_DATE INP_DATE */
	public void setINP_DATE(Date INP_DATE) {
		// Keeps the caller's Date reference, so later changes made through that reference show up
		// here too. Nothing in this class fills INP_DATE or UPD_DATE automatically; they hold
		// whatever is set, null by default.
		this.INP_DATE = INP_DATE;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		// Unprefixed code alongside the GRP_ and USE_ sets. It stays separate from GRP_KAI_CODE,
		// and the class does not treat it as a key or check it for null.
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return PRG_ID */
	public String getPRG_ID() {
		// PRG_ID and USR_ID are plain Strings with no defaults. This class never fills them
		// itself.
		return PRG_ID;
	}

	/** @param PRG_ID PRG_ID */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/** @return UPD_DATE */
	public Date getUPD_DATE() {
		// Same sharing rule as INP_DATE: the returned Date is the stored instance, so changes to
		// it affect this object.
		return UPD_DATE;
	}

	/** @param UPD_DATE UPD_DATE */
	public void setUPD_DATE(Date UPD_DATE) {
		// Stores the reference without copying or comparing it against INP_DATE. Any ordering
		// between the two dates is not enforced.
		this.UPD_DATE = UPD_DATE;
	}

	/** @return USE_ACCRUED_HKM_CODE */
	public String getUSE_ACCRUED_HKM_CODE() {
		// The USE_ACCRUED trio mirrors GRP_ACCRUED by suffix, but each field is assigned
		// independently of its GRP_ twin.
		return USE_ACCRUED_HKM_CODE;
	}

	/** @param USE_ACCRUED_HKM_CODE USE_ACCRUED_HKM_CODE */
	public void setUSE_ACCRUED_HKM_CODE(String USE_ACCRUED_HKM_CODE) {
		this.USE_ACCRUED_HKM_CODE = USE_ACCRUED_HKM_CODE;
	}

	/** @return USE_ACCRUED_KMK_CODE */
	public String getUSE_ACCRUED_KMK_CODE() {
		return USE_ACCRUED_KMK_CODE;
	}

	/** @param USE_ACCRUED_KMK_CODE USE_ACCRUED_KMK_CODE */
	public void setUSE_ACCRUED_KMK_CODE(String USE_ACCRUED_KMK_CODE) {
		this.USE_ACCRUED_KMK_CODE = USE_ACCRUED_KMK_CODE;
	}

	/** @return USE_ACCRUED_UKM_CODE */
	public String getUSE_ACCRUED_UKM_CODE() {
		return USE_ACCRUED_UKM_CODE;
	}

	/** @param USE_ACCRUED_UKM_CODE USE_ACCRUED_UKM_CODE */
	public void setUSE_ACCRUED_UKM_CODE(String USE_ACCRUED_UKM_CODE) {
		this.USE_ACCRUED_UKM_CODE = USE_ACCRUED_UKM_CODE;
	}

	/** @return USE_AIT_HKM_CODE */
	public String getUSE_AIT_HKM_CODE() {
		// First of the four USE_AIT fields, which, like the GRP_AIT group, include an int KMK_KBN
		// next to three String codes.
		return USE_AIT_HKM_CODE;
	}

	/** @param USE_AIT_HKM_CODE USE_AIT_HKM_CODE */
	public void setUSE_AIT_HKM_CODE(String USE_AIT_HKM_CODE) {
		this.USE_AIT_HKM_CODE = USE_AIT_HKM_CODE;
	}

	/** @return USE_AIT_KMK_CODE */
	public String getUSE_AIT_KMK_CODE() {
		return USE_AIT_KMK_CODE;
	}

	/** @param USE_AIT_KMK_CODE USE_AIT_KMK_CODE */
	public void setUSE_AIT_KMK_CODE(String USE_AIT_KMK_CODE) {
		this.USE_AIT_KMK_CODE = USE_AIT_KMK_CODE;
	}

	/** @return USE_AIT_KMK_KBN */
	public int getUSE_AIT_KMK_KBN() {
		// Primitive int that reads 0 when unset. It cannot show whether a 0 was chosen or simply
		// never assigned.
		return USE_AIT_KMK_KBN;
	}

	/** @param USE_AIT_KMK_KBN USE_AIT_KMK_KBN */
	public void setUSE_AIT_KMK_KBN(int USE_AIT_KMK_KBN) {
		// Accepts any int, negative included, and does not copy the value to GRP_AIT_KMK_KBN or
		// check it against that field.
		this.USE_AIT_KMK_KBN = USE_AIT_KMK_KBN;
	}

	/** @return USE_AIT_UKM_CODE */
	public String getUSE_AIT_UKM_CODE() {
		return USE_AIT_UKM_CODE;
	}

	/** @param USE_AIT_UKM_CODE USE_AIT_UKM_CODE */
	public void setUSE_AIT_UKM_CODE(String USE_AIT_UKM_CODE) {
		this.USE_AIT_UKM_CODE = USE_AIT_UKM_CODE;
	}

	/** @return USE_CLOSE_TAX_DUE_CODE */
	public String getUSE_CLOSE_TAX_DUE_CODE() {
		// USE_CLOSE_TAX_DUE_CODE and USE_CLOSE_TAX_EARN_CODE each stand alone, without HKM, KMK or
		// UKM siblings.
		return USE_CLOSE_TAX_DUE_CODE;
	}

	/** @param USE_CLOSE_TAX_DUE_CODE USE_CLOSE_TAX_DUE_CODE */
	public void setUSE_CLOSE_TAX_DUE_CODE(String USE_CLOSE_TAX_DUE_CODE) {
		this.USE_CLOSE_TAX_DUE_CODE = USE_CLOSE_TAX_DUE_CODE;
	}

	/** @return USE_CLOSE_TAX_EARN_CODE */
	public String getUSE_CLOSE_TAX_EARN_CODE() {
		return USE_CLOSE_TAX_EARN_CODE;
	}

	/** @param USE_CLOSE_TAX_EARN_CODE USE_CLOSE_TAX_EARN_CODE */
	public void setUSE_CLOSE_TAX_EARN_CODE(String USE_CLOSE_TAX_EARN_CODE) {
		this.USE_CLOSE_TAX_EARN_CODE = USE_CLOSE_TAX_EARN_CODE;
	}

	/** @return USE_CODE */
	public String getUSE_CODE() {
		// USE_CODE exists only under the USE_ prefix. The class treats it as an ordinary field: it
		// is not checked for null or emptiness when set.
		return USE_CODE;
	}

	/** @param USE_CODE USE_CODE */
	public void setUSE_CODE(String USE_CODE) {
		// A later call replaces the code without touching USE_NAME, USE_NAME_K or USE_NAME_S, so
		// keeping code and names in step is up to the caller.
		this.USE_CODE = USE_CODE;
	}

	/** @return USE_CONTRACT_KBN */
	public int getUSE_CONTRACT_KBN() {
		// One of two ints that exist only under USE_, the other being USE_GROUP_KBN. It defaults
		// to 0 when never set.
		return USE_CONTRACT_KBN;
	}

	/** @param USE_CONTRACT_KBN USE_CONTRACT_KBN */
	public void setUSE_CONTRACT_KBN(int USE_CONTRACT_KBN) {
		// No range check. Whatever int arrives is stored and later returned unchanged.
		this.USE_CONTRACT_KBN = USE_CONTRACT_KBN;
	}

	/** @return USE_DEFERRED_HKM_CODE */
	public String getUSE_DEFERRED_HKM_CODE() {
		return USE_DEFERRED_HKM_CODE;
	}

	/** @param USE_DEFERRED_HKM_CODE USE_DEFERRED_HKM_CODE */
	public void setUSE_DEFERRED_HKM_CODE(String USE_DEFERRED_HKM_CODE) {
		this.USE_DEFERRED_HKM_CODE = USE_DEFERRED_HKM_CODE;
	}

	/** @return USE_DEFERRED_KMK_CODE */
	public String getUSE_DEFERRED_KMK_CODE() {
		return USE_DEFERRED_KMK_CODE;
	}

	/** @param USE_DEFERRED_KMK_CODE USE_DEFERRED_KMK_CODE */
	public void setUSE_DEFERRED_KMK_CODE(String USE_DEFERRED_KMK_CODE) {
		this.USE_DEFERRED_KMK_CODE = USE_DEFERRED_KMK_CODE;
	}

	/** @return USE_DEFERRED_UKM_CODE */
	public String getUSE_DEFERRED_UKM_CODE() {
		return USE_DEFERRED_UKM_CODE;
	}

	/** @param USE_DEFERRED_UKM_CODE USE_DEFERRED_UKM_CODE */
	public void setUSE_DEFERRED_UKM_CODE(String USE_DEFERRED_UKM_CODE) {
		this.USE_DEFERRED_UKM_CODE = USE_DEFERRED_UKM_CODE;
	}

	/** @return USE_GROUP_KBN */
	public int getUSE_GROUP_KBN() {
		// Primitive int defaulting to 0. Nothing in this class uses it to decide which of the GRP_
		// or USE_ fields are meaningful.
		return USE_GROUP_KBN;
	}

	/** @param USE_GROUP_KBN USE_GROUP_KBN */
	public void setUSE_GROUP_KBN(int USE_GROUP_KBN) {
		// Stores the value without clearing or filling any GRP_ fields, whatever number is passed.
		this.USE_GROUP_KBN = USE_GROUP_KBN;
	}

	/** @return USE_INTEREST_DUE_HKM_CODE */
	public String getUSE_INTEREST_DUE_HKM_CODE() {
		// The USE_INTEREST_DUE trio parallels GRP_INTEREST_DUE, and the two sets are written
		// separately.
		return USE_INTEREST_DUE_HKM_CODE;
	}

	/** @param USE_INTEREST_DUE_HKM_CODE USE_INTEREST_DUE_HKM_CODE */
	public void setUSE_INTEREST_DUE_HKM_CODE(String USE_INTEREST_DUE_HKM_CODE) {
		this.USE_INTEREST_DUE_HKM_CODE = USE_INTEREST_DUE_HKM_CODE;
	}

	/** @return USE_INTEREST_DUE_KMK_CODE */
	public String getUSE_INTEREST_DUE_KMK_CODE() {
		return USE_INTEREST_DUE_KMK_CODE;
	}

	/** @param USE_INTEREST_DUE_KMK_CODE USE_INTEREST_DUE_KMK_CODE */
	public void setUSE_INTEREST_DUE_KMK_CODE(String USE_INTEREST_DUE_KMK_CODE) {
		this.USE_INTEREST_DUE_KMK_CODE = USE_INTEREST_DUE_KMK_CODE;
	}

	/** @return USE_INTEREST_DUE_UKM_CODE */
	public String getUSE_INTEREST_DUE_UKM_CODE() {
		return USE_INTEREST_DUE_UKM_CODE;
	}

	/** @param USE_INTEREST_DUE_UKM_CODE USE_INTEREST_DUE_UKM_CODE */
	public void setUSE_INTEREST_DUE_UKM_CODE(String USE_INTEREST_DUE_UKM_CODE) {
		this.USE_INTEREST_DUE_UKM_CODE = USE_INTEREST_DUE_UKM_CODE;
	}

	/** @return USE_INTEREST_EARN_HKM_CODE */
	public String getUSE_INTEREST_EARN_HKM_CODE() {
		// First of the USE_INTEREST_EARN codes. It is independent of the DUE fields and of its
		// GRP_ counterpart.
		return USE_INTEREST_EARN_HKM_CODE;
	}

	/** @param USE_INTEREST_EARN_HKM_CODE USE_INTEREST_EARN_HKM_CODE */
	public void setUSE_INTEREST_EARN_HKM_CODE(String USE_INTEREST_EARN_HKM_CODE) {
		this.USE_INTEREST_EARN_HKM_CODE = USE_INTEREST_EARN_HKM_CODE;
	}

	/** @return USE_INTEREST_EARN_KMK_CODE */
	public String getUSE_INTEREST_EARN_KMK_CODE() {
		return USE_INTEREST_EARN_KMK_CODE;
	}

	/** @param USE_INTEREST_EARN_KMK_CODE USE_INTEREST_EARN_KMK_CODE */
	public void setUSE_INTEREST_EARN_KMK_CODE(String USE_INTEREST_EARN_KMK_CODE) {
		this.USE_INTEREST_EARN_KMK_CODE = USE_INTEREST_EARN_KMK_CODE;
	}

	/** @return USE_INTEREST_EARN_UKM_CODE */
	public String getUSE_INTEREST_EARN_UKM_CODE() {
		return USE_INTEREST_EARN_UKM_CODE;
	}

	/** @param USE_INTEREST_EARN_UKM_CODE USE_INTEREST_EARN_UKM_CODE */
	public void setUSE_INTEREST_EARN_UKM_CODE(String USE_INTEREST_EARN_UKM_CODE) {
		this.USE_INTEREST_EARN_UKM_CODE = USE_INTEREST_EARN_UKM_CODE;
	}

	/** @return USE_LONG_HKM_CODE */
	public String getUSE_LONG_HKM_CODE() {
		// The USE_LONG, USE_LONG_SHORT and USE_SHORT trios are three separate field sets, none
		// computed from another.
		return USE_LONG_HKM_CODE;
	}

	/** @param USE_LONG_HKM_CODE USE_LONG_HKM_CODE */
	public void setUSE_LONG_HKM_CODE(String USE_LONG_HKM_CODE) {
		this.USE_LONG_HKM_CODE = USE_LONG_HKM_CODE;
	}

	/** @return USE_LONG_KMK_CODE */
	public String getUSE_LONG_KMK_CODE() {
		return USE_LONG_KMK_CODE;
	}

	/** @param USE_LONG_KMK_CODE USE_LONG_KMK_CODE */
	public void setUSE_LONG_KMK_CODE(String USE_LONG_KMK_CODE) {
		this.USE_LONG_KMK_CODE = USE_LONG_KMK_CODE;
	}

	/** @return USE_LONG_SHORT_HKM_CODE */
	public String getUSE_LONG_SHORT_HKM_CODE() {
		// Read straight from its own field. It is not assembled from the USE_LONG and USE_SHORT
		// values.
		return USE_LONG_SHORT_HKM_CODE;
	}

	/** @param USE_LONG_SHORT_HKM_CODE USE_LONG_SHORT_HKM_CODE */
	public void setUSE_LONG_SHORT_HKM_CODE(String USE_LONG_SHORT_HKM_CODE) {
		this.USE_LONG_SHORT_HKM_CODE = USE_LONG_SHORT_HKM_CODE;
	}

	/** @return USE_LONG_SHORT_KMK_CODE */
	public String getUSE_LONG_SHORT_KMK_CODE() {
		return USE_LONG_SHORT_KMK_CODE;
	}

	/** @param USE_LONG_SHORT_KMK_CODE USE_LONG_SHORT_KMK_CODE */
	public void setUSE_LONG_SHORT_KMK_CODE(String USE_LONG_SHORT_KMK_CODE) {
		this.USE_LONG_SHORT_KMK_CODE = USE_LONG_SHORT_KMK_CODE;
	}

	/** @return USE_LONG_SHORT_UKM_CODE */
	public String getUSE_LONG_SHORT_UKM_CODE() {
		return USE_LONG_SHORT_UKM_CODE;
	}

	/** @param USE_LONG_SHORT_UKM_CODE USE_LONG_SHORT_UKM_CODE */
	public void setUSE_LONG_SHORT_UKM_CODE(String USE_LONG_SHORT_UKM_CODE) {
		this.USE_LONG_SHORT_UKM_CODE = USE_LONG_SHORT_UKM_CODE;
	}

	/** @return USE_LONG_UKM_CODE */
	public String getUSE_LONG_UKM_CODE() {
		return USE_LONG_UKM_CODE;
	}

	/** @param USE_LONG_UKM_CODE USE_LONG_UKM_CODE */
	public void setUSE_LONG_UKM_CODE(String USE_LONG_UKM_CODE) {
		this.USE_LONG_UKM_CODE = USE_LONG_UKM_CODE;
	}

	/** @return USE_NAME */
	public String getUSE_NAME() {
		// USE_NAME, USE_NAME_K and USE_NAME_S are three independent Strings. None is derived from
		// another, and each returns null until set.
		return USE_NAME;
	}

	/** @param USE_NAME USE_NAME */
	public void setUSE_NAME(String USE_NAME) {
		// Changing USE_NAME leaves USE_NAME_K and USE_NAME_S as they were, so all three must be
		// set when a name changes.
		this.USE_NAME = USE_NAME;
	}

	/** @return USE_NAME_K */
	public String getUSE_NAME_K() {
		// Returns only the field named USE_NAME_K. There is no fallback to USE_NAME when it is
		// null.
		return USE_NAME_K;
	}

	/** @param USE_NAME_K USE_NAME_K */
	public void setUSE_NAME_K(String USE_NAME_K) {
		this.USE_NAME_K = USE_NAME_K;
	}

	/** @return USE_NAME_S */
	public String getUSE_NAME_S() {
		// Same rule as USE_NAME_K: a null result is returned as is, without substituting USE_NAME.
		return USE_NAME_S;
	}

	/** @param USE_NAME_S USE_NAME_S */
	public void setUSE_NAME_S(String USE_NAME_S) {
		this.USE_NAME_S = USE_NAME_S;
	}

	/** @return USE_PREPAID_HKM_CODE */
	public String getUSE_PREPAID_HKM_CODE() {
		// The USE_PREPAID trio matches GRP_PREPAID by suffix, with each field stored separately.
		return USE_PREPAID_HKM_CODE;
	}

	/** @param USE_PREPAID_HKM_CODE USE_PREPAID_HKM_CODE */
	public void setUSE_PREPAID_HKM_CODE(String USE_PREPAID_HKM_CODE) {
		this.USE_PREPAID_HKM_CODE = USE_PREPAID_HKM_CODE;
	}

	/** @return USE_PREPAID_KMK_CODE */
	public String getUSE_PREPAID_KMK_CODE() {
		return USE_PREPAID_KMK_CODE;
	}

	/** @param USE_PREPAID_KMK_CODE USE_PREPAID_KMK_CODE */
	public void setUSE_PREPAID_KMK_CODE(String USE_PREPAID_KMK_CODE) {
		this.USE_PREPAID_KMK_CODE = USE_PREPAID_KMK_CODE;
	}

	/** @return USE_PREPAID_UKM_CODE */
	public String getUSE_PREPAID_UKM_CODE() {
		return USE_PREPAID_UKM_CODE;
	}

	/** @param USE_PREPAID_UKM_CODE USE_PREPAID_UKM_CODE */
	public void setUSE_PREPAID_UKM_CODE(String USE_PREPAID_UKM_CODE) {
		this.USE_PREPAID_UKM_CODE = USE_PREPAID_UKM_CODE;
	}

	/** @return USE_RECEIVABLE_HKM_CODE */
	public String getUSE_RECEIVABLE_HKM_CODE() {
		// First of the USE_RECEIVABLE codes. A null result means the field was never assigned.
		return USE_RECEIVABLE_HKM_CODE;
	}

	/** @param USE_RECEIVABLE_HKM_CODE USE_RECEIVABLE_HKM_CODE */
	public void setUSE_RECEIVABLE_HKM_CODE(String USE_RECEIVABLE_HKM_CODE) {
		this.USE_RECEIVABLE_HKM_CODE = USE_RECEIVABLE_HKM_CODE;
	}

	/** @return USE_RECEIVABLE_KMK_CODE */
	public String getUSE_RECEIVABLE_KMK_CODE() {
		return USE_RECEIVABLE_KMK_CODE;
	}

	/** @param USE_RECEIVABLE_KMK_CODE USE_RECEIVABLE_KMK_CODE */
	public void setUSE_RECEIVABLE_KMK_CODE(String USE_RECEIVABLE_KMK_CODE) {
		this.USE_RECEIVABLE_KMK_CODE = USE_RECEIVABLE_KMK_CODE;
	}

	/** @return USE_RECEIVABLE_UKM_CODE */
	public String getUSE_RECEIVABLE_UKM_CODE() {
		return USE_RECEIVABLE_UKM_CODE;
	}

	/** @param USE_RECEIVABLE_UKM_CODE USE_RECEIVABLE_UKM_CODE */
	public void setUSE_RECEIVABLE_UKM_CODE(String USE_RECEIVABLE_UKM_CODE) {
		this.USE_RECEIVABLE_UKM_CODE = USE_RECEIVABLE_UKM_CODE;
	}

	/** @return USE_REP_AIT_HKM_CODE */
	public String getUSE_REP_AIT_HKM_CODE() {
		// USE_REP_AIT has four fields, three String codes and USE_REP_AIT_KMK_KBN, like the other
		// AIT-shaped groups.
		return USE_REP_AIT_HKM_CODE;
	}

	/** @param USE_REP_AIT_HKM_CODE USE_REP_AIT_HKM_CODE */
	public void setUSE_REP_AIT_HKM_CODE(String USE_REP_AIT_HKM_CODE) {
		this.USE_REP_AIT_HKM_CODE = USE_REP_AIT_HKM_CODE;
	}

	/** @return USE_REP_AIT_KMK_CODE */
	public String getUSE_REP_AIT_KMK_CODE() {
		return USE_REP_AIT_KMK_CODE;
	}

	/** @param USE_REP_AIT_KMK_CODE USE_REP_AIT_KMK_CODE */
	public void setUSE_REP_AIT_KMK_CODE(String USE_REP_AIT_KMK_CODE) {
		this.USE_REP_AIT_KMK_CODE = USE_REP_AIT_KMK_CODE;
	}

	/** @return USE_REP_AIT_KMK_KBN */
	public int getUSE_REP_AIT_KMK_KBN() {
		// Reads 0 when never set, the same as an explicit 0. It is separate from USE_AIT_KMK_KBN.
		return USE_REP_AIT_KMK_KBN;
	}

	/** @param USE_REP_AIT_KMK_KBN USE_REP_AIT_KMK_KBN */
	public void setUSE_REP_AIT_KMK_KBN(int USE_REP_AIT_KMK_KBN) {
		// Any int is stored as given, and no other KMK_KBN field is updated alongside it.
		this.USE_REP_AIT_KMK_KBN = USE_REP_AIT_KMK_KBN;
	}

	/** @return USE_REP_AIT_UKM_CODE */
	public String getUSE_REP_AIT_UKM_CODE() {
		return USE_REP_AIT_UKM_CODE;
	}

	/** @param USE_REP_AIT_UKM_CODE USE_REP_AIT_UKM_CODE */
	public void setUSE_REP_AIT_UKM_CODE(String USE_REP_AIT_UKM_CODE) {
		this.USE_REP_AIT_UKM_CODE = USE_REP_AIT_UKM_CODE;
	}

	/** @return USE_SHORT_HKM_CODE */
	public String getUSE_SHORT_HKM_CODE() {
		// First of the USE_SHORT trio, independent of the LONG and LONG_SHORT sets.
		return USE_SHORT_HKM_CODE;
	}

	/** @param USE_SHORT_HKM_CODE USE_SHORT_HKM_CODE */
	public void setUSE_SHORT_HKM_CODE(String USE_SHORT_HKM_CODE) {
		this.USE_SHORT_HKM_CODE = USE_SHORT_HKM_CODE;
	}

	/** @return USE_SHORT_KMK_CODE */
	public String getUSE_SHORT_KMK_CODE() {
		return USE_SHORT_KMK_CODE;
	}

	/** @param USE_SHORT_KMK_CODE USE_SHORT_KMK_CODE */
	public void setUSE_SHORT_KMK_CODE(String USE_SHORT_KMK_CODE) {
		this.USE_SHORT_KMK_CODE = USE_SHORT_KMK_CODE;
	}

	/** @return USE_SHORT_UKM_CODE */
	public String getUSE_SHORT_UKM_CODE() {
		return USE_SHORT_UKM_CODE;
	}

	/** @param USE_SHORT_UKM_CODE USE_SHORT_UKM_CODE */
	public void setUSE_SHORT_UKM_CODE(String USE_SHORT_UKM_CODE) {
		this.USE_SHORT_UKM_CODE = USE_SHORT_UKM_CODE;
	}

	/** @return USE_TAX_DUE_CODE */
	public String getUSE_TAX_DUE_CODE() {
		// Single code with no trio, paired by name with GRP_TAX_DUE_CODE but stored on its own.
		return USE_TAX_DUE_CODE;
	}

	/** @param USE_TAX_DUE_CODE USE_TAX_DUE_CODE */
	public void setUSE_TAX_DUE_CODE(String USE_TAX_DUE_CODE) {
		this.USE_TAX_DUE_CODE = USE_TAX_DUE_CODE;
	}

	/** @return USE_TAX_EARN_CODE */
	public String getUSE_TAX_EARN_CODE() {
		// Last USE_ field in the alphabetical order that the field declarations and accessors both
		// follow.
		return USE_TAX_EARN_CODE;
	}

	/** @param USE_TAX_EARN_CODE USE_TAX_EARN_CODE */
	public void setUSE_TAX_EARN_CODE(String USE_TAX_EARN_CODE) {
		this.USE_TAX_EARN_CODE = USE_TAX_EARN_CODE;
	}

	/** @return USR_ID */
	public String getUSR_ID() {
		// Returns the stored String or null. The class does not set USR_ID when a row is created
		// or changed.
		return USR_ID;
	}

	/** @param USR_ID USR_ID */
	public void setUSR_ID(String USR_ID) {
		// Last accessor. Like every setter here it stores the argument directly, with no side
		// effects on other fields.
		this.USR_ID = USR_ID;
	}
}
