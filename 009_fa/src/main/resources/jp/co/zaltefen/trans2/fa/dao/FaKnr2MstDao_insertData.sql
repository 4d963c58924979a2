INSERT INTO FA_KNR2_MST (
	END_DATE,
	INP_DATE,
	KAI_CODE,
	KNR_CODE_2,
	KNR_NAME_2,
	KNR_NAME_K_2,
	KNR_NAME_S_2,
	PRG_ID,
	STR_DATE,
	UPD_DATE,
	USR_ID
) VALUES (
	/*bean.END_DATE*/null,
	/*bean.INP_DATE*/null,
	/*bean.KAI_CODE*/null,
	/*bean.KNR_CODE_2*/null,
	/*bean.KNR_NAME_2*/null,
	/*bean.KNR_NAME_K_2*/null,
	/*bean.KNR_NAME_S_2*/null,
	/*bean.PRG_ID*/null,
	/*bean.STR_DATE*/null,
	/*bean.UPD_DATE*/null,
	/*bean.USR_ID*/null
)
