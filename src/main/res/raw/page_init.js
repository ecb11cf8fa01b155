/* script body: written with the portal JavaScript API */
