package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qd.gre.manager.UserSession;
import com.qd.gre.ui.activity.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppRun {
    @Test
    public void newNumberRegistersAndIsStored() throws Exception {
        LoginActivity login = loginAs("13800000001");
        assertTrue(login.isFinishing());
        assertEquals("13800000001", UserSession.getInstance().getUser().mobile);
    }
}
