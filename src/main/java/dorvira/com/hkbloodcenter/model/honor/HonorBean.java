package dorvira.com.hkbloodcenter.model.honor;

import java.io.Serializable;

/**
 * 献血荣誉申请请求体 (honour application body of the @Body endpoints in Service/ReiService).
 * No member is used anywhere, so it has no fields.
 */
public class HonorBean implements Serializable {

    /**
     * Public no-arg constructor so serializers can create an instance.
     */
    public HonorBean() {
    }
}
