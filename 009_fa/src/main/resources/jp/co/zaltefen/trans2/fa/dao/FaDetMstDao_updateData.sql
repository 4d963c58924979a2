UPDATE FA_DET_MST SET
	CONS_NAME_S = /*bean.CONS_NAME_S*/null,
	DET_ESTIMATED_LIFE = /*bean.DET_ESTIMATED_LIFE*/null,
	DET_NAME = /*bean.DET_NAME*/null,
	DET_NAME_K = /*bean.DET_NAME_K*/null,
	DET_NAME_S = /*bean.DET_NAME_S*/null,
	END_DATE = /*bean.END_DATE*/null,
	PRG_ID = /*bean.PRG_ID*/null,
	STR_DATE = /*bean.STR_DATE*/null,
	UPD_DATE = /*bean.UPD_DATE*/null,
	USR_ID = /*bean.USR_ID*/null
WHERE
	KAI_CODE = /*bean.KAI_CODE*/''
	AND CONS_CODE = /*bean.CONS_CODE*/''
	AND DET_CODE = /*bean.DET_CODE*/''
