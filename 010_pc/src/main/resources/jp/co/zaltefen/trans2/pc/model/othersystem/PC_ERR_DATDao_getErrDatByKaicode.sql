SELECT
	err.KAI_CODE,
	err.DEP_CODE,
	dep.DEP_NAME_S,
	err.UKE_DATE,
	err.SEQ,
	err.DEN_NO,
	err.ERR_TXT,
	err.INP_DATE,
	err.UPD_DATE,
	err.PRG_ID,
	err.USR_ID
FROM
	PC_ERR_DAT err
	LEFT OUTER JOIN PC_BMN_MST dep
		ON dep.KAI_CODE = err.KAI_CODE
		AND dep.DEP_CODE = err.DEP_CODE
WHERE
	err.KAI_CODE = /*kaiCode*/''
ORDER BY
	err.UKE_DATE,
	err.SEQ
