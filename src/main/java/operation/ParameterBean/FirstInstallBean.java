package operation.ParameterBean;

/**
 * One row of the first-install permission guide: icon, permission name and what it is used for.
 */
public class FirstInstallBean {
    private int res_id;
    private String name;
    private String info;

    public FirstInstallBean(int res_id, String name, String info) {
        this.res_id = res_id;
        this.name = name;
        this.info = info;
    }

    public int getRes_id() {
        return res_id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }
}
