UPDATE FA_CONS_MST SET
	CONS_NAME = /*bean.CONS_NAME*/null,
	CONS_NAME_K = /*bean.CONS_NAME_K*/null,
	CONS_NAME_S = /*bean.CONS_NAME_S*/null,
	END_DATE = /*bean.END_DATE*/null,
	PRG_ID = /*bean.PRG_ID*/null,
	STR_DATE = /*bean.STR_DATE*/null,
	UPD_DATE = /*bean.UPD_DATE*/null,
	USR_ID = /*bean.USR_ID*/null
WHERE
	KAI_CODE = /*bean.KAI_CODE*/''
	AND CONS_CODE = /*bean.CONS_CODE*/''
