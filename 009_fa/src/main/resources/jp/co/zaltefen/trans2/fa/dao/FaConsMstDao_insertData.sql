INSERT INTO FA_CONS_MST (
	CONS_CODE,
	CONS_NAME,
	CONS_NAME_K,
	CONS_NAME_S,
	END_DATE,
	INP_DATE,
	KAI_CODE,
	PRG_ID,
	STR_DATE,
	UPD_DATE,
	USR_ID
) VALUES (
	/*bean.CONS_CODE*/null,
	/*bean.CONS_NAME*/null,
	/*bean.CONS_NAME_K*/null,
	/*bean.CONS_NAME_S*/null,
	/*bean.END_DATE*/null,
	/*bean.INP_DATE*/null,
	/*bean.KAI_CODE*/null,
	/*bean.PRG_ID*/null,
	/*bean.STR_DATE*/null,
	/*bean.UPD_DATE*/null,
	/*bean.USR_ID*/null
)
